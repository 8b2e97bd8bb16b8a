package app.view

/**
 * The feed list screen as AdPlacesLoader drives it: loading state, a page of models (ad places
 * included), an empty page, and the two kinds of failure.
 */
interface FeedListView {
    fun showFeed(models: List<Any>)
    fun showLoadingState()
    fun hideLoadingState()
    fun onFeedLoaded()
    fun onFeedEmpty()
    fun onConnectionError()
    fun onError()
}
