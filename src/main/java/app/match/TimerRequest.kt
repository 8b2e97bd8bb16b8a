/*
 * Ignores the tick value and fetches match info for the fixed id, subscribing on the io scheduler
 * for each polling tick.
 */
package app.match

import app.entity.MatchEntity
import cyber.ru.net.response.ApiResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TimerRequest(private val presenter: MatchPresenter, private val id: Long) : (Long) -> Observable<ApiResponse<MatchEntity>> {
    override fun invoke(tick: Long): Observable<ApiResponse<MatchEntity>> =
        presenter.repository.api.getMatchInfo(id).subscribeOn(Schedulers.io())
}
