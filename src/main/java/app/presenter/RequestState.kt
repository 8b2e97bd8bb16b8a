package app.presenter

/**
 * A presenter's request as its unsubscribe hook sees it: when the request goes away, onFinished
 * puts the view back out of its loading state.
 */
class RequestState(private val onFinished: () -> Unit) {
    fun onRequestFinished() = onFinished()
}
