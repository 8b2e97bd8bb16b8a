package v3

import app.entity.GeoEntity
import io.reactivex.functions.Function

/**
 * The settings request's onErrorReturn: a failed request gives empty settings (no country), so the
 * splash goes on. Callers pass an int telling the call site; it changes nothing.
 */
class FallbackFunction(val kind: Int) : Function<Throwable, GeoEntity> {
    override fun apply(t: Throwable): GeoEntity = GeoEntity()
}
