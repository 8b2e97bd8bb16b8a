/*
 * Builds a series query for the stored id, with the geo entity's country as an optional input, and
 * returns the result as a Single subscribed on the IO scheduler.
 */
package app.presenter

import app.zenveria.SeriesByIdQuery
import app.entity.GeoEntity
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import kotlin.jvm.functions.Function1

class LoadCommentsById(private val presenter: SeriesPresenter, private val id: String): Function1<GeoEntity, Any> {
    override fun invoke(geo: GeoEntity): Any {
        // singleOrError fails the Single if the Apollo stream completes empty or emits more than
        // once.
        return Rx2Apollo.from(presenter.scheduler.query(SeriesByIdQuery(id, Input.optional(geo.country))))
            .subscribeOn(Schedulers.io())
            .singleOrError()
    }
}
