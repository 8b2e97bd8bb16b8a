package contract

import app.mvp.MatchItemListener

/**
 * The GraphQL game screen (MatchFragment2) as MatchPresenter's view. The presenter's handlers report
 * through MatchItemListener; this maps those calls onto the screen's own: a loaded series gives
 * onMatchUpdate, a network failure onRetry, any other failure onRefresh.
 */
interface MatchView : MatchItemListener {
    fun onMatchUpdate(matchId: String, items: List<Any>)

    fun onRefresh()

    fun onRetry()

    override fun onSeriesLoaded(matchId: String, items: List<Any>) = onMatchUpdate(matchId, items)

    override fun onNetworkError() = onRetry()

    override fun onError() = onRefresh()
}
