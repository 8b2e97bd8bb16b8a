/*
 * Ignores the tick value and queries the GraphQL client for the series by seriesId through
 * Rx2Apollo. On error, retry(5) resubscribes up to five times, so there are six attempts in all.
 * Results are then observed on the io scheduler.
 */
package app.match

import app.zenveria.MatchsByIdQuery
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.zenveria.MatchsByIdQuery as GetSeriesQuery

class SeriesRequest(private val presenter: MatchPresenter, private val seriesId: String) :
    (Long) -> Observable<Response<GetSeriesQuery.Data>> {
    override fun invoke(tick: Long): Observable<Response<GetSeriesQuery.Data>> =
        Rx2Apollo.from(
            presenter.client.query(
                GetSeriesQuery(seriesId)
            )
        ).retry(5).observeOn(Schedulers.io())
}
