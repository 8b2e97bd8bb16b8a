/*
 * Stops the one-second tick and clears every presenter subscription, including the polling stream.
 */
package app.match

class StopCallback(private val fragment: MatchFragment) : () -> Unit {
    override fun invoke() {
        fragment.handler.removeCallbacks(fragment.refreshTask)
        fragment.presenter.disposables.clear()
        // The listener is notified only for live matches.
        if (fragment.isLive) fragment.listener?.onStop2()
    }
}
