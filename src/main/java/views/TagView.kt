package views

/**
 * The view of TagListPresenter (the active streams list): the Streams tab and the stream player.
 * The names are those StreamListFragment implements, as the favourites contract it also
 * implements already holds hideLoading, showNetworkError and showError.
 */
interface TagView {
    /** Loading has started. */
    fun onPageShown()

    /** Loading has ended, with data, an error or on disposal. */
    fun onPageHidden()

    /** The server answered with no stream. */
    fun showEmptyState()

    /** The streams, with empty ad places among them. */
    fun showStreams(models: List<Any>)

    /** No host or a timeout. */
    fun onFirstLoad()

    /** Any other failure, an error answer included. */
    fun onReady()
}
