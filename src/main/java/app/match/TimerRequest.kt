package app.match

import app.network.ApiResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The tick value is ignored, and every tick issues a fresh getMatch for the same id on the io
 * scheduler.
 */
class TimerRequest(private val presenter: MatchPresenter, private val id: Long) : (Long) -> Observable<ApiResponse<*>> {
    override fun invoke(tick: Long): Observable<ApiResponse<*>> =
        presenter.repository.api.getMatch(id).subscribeOn(Schedulers.io())
}
