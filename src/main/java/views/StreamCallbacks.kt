package views

/**
 * A screen that plays a stream in its own page: it is told when a stream starts and ends, and
 * shows a link in its player.
 */
interface StreamCallbacks {
    fun onStreamStarted()

    fun onStreamEnded()

    fun showStream(link: String)
}
