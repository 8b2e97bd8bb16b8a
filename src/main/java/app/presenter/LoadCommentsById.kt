package app.presenter

import app.zenveria.SeriesByIdQuery
import app.entity.GeoEntity
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function1

class LoadCommentsById(private val presenter: SeriesPresenter, private val id: String): Function1<GeoEntity, Any> {
    override fun invoke(geo: GeoEntity): Any {
        // The query takes the country from geo; singleOrError fails unless exactly one response
        // arrives.
        return o2.c_2.a(presenter.scheduler.b(SeriesByIdQuery(id, w1.j_2(true, geo.country))))
            .subscribeOn(Schedulers.io())
            .singleOrError()
    }
}
