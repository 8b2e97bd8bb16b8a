/*
 * Combines a series query response with a chat list into a new series model. Both Any arguments
 * are cast first, and the series fragment goes to the repository, or null when any link in the
 * data chain is missing.
 */
package app.presenter

import app.zenveria.SeriesByIdQuery
import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.Response

class SeriesChatCombiner(private val presenter: SeriesPresenter): Function2<Any, Any, Any> {
    override fun invoke(responseSeries: Any, responseChat: Any): Any {
        responseSeries as Response<SeriesByIdQuery.Data>
        responseChat as List<*>
        val fragment = responseSeries.data?.zenveRia?.series?.fragments?.dotaSeriesWithMapsFragment
        return presenter.repository.toNewSeriesModel(fragment, responseChat)
    }
}
