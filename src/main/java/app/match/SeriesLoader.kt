package app.match

import app.zenveria.MatchsByIdQuery
import com.apollographql.apollo.api.Response
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * SeriesRequest as the flatMap step of MatchFragment2's polling flowable: each tick fetches the
 * series again, keeping only the latest response when the consumer lags.
 */
class SeriesLoader(presenter: MatchPresenter, seriesId: String) :
    Function<Long, Publisher<Response<MatchsByIdQuery.Data>>> {
    private val request = SeriesRequest(presenter, seriesId)

    override fun apply(tick: Long): Publisher<Response<MatchsByIdQuery.Data>> =
        request(tick).toFlowable(BackpressureStrategy.LATEST)
}
