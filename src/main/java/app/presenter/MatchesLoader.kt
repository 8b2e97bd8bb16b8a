/*
 * Turns each Long emission into a getChat request for matchId with lastId 0, subscribed on the io
 * scheduler.
 */
package app.presenter

import io.reactivex.schedulers.Schedulers

class MatchesLoader(private val presenter: ChatPresenter, private val matchId: Int) : (Long) -> Any {
    private val lastId: Int = 0

    override fun invoke(it: Long) = presenter.repository.api.getChat(matchId, lastId).subscribeOn(Schedulers.io())
}
