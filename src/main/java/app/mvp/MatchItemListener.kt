package app.mvp

/**
 * What MatchPresenter's request and handler classes report to the game statistics screen.
 */
interface MatchItemListener {
    fun onItemsLoaded(items: List<Any>)

    fun onSeriesLoaded(matchId: String, items: List<Any>)

    fun onNetworkError()

    fun onError()
}
