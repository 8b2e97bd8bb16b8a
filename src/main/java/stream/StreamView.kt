package stream

/**
 * A screen that plays a stream in its own page: told when there are no streams or the stream is
 * unavailable, and handed a link to open in its player.
 */
interface StreamView {
    fun onNoStreams()

    fun onStreamUnavailable()

    fun openStreamLink(link: String)
}
