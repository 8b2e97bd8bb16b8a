package app.calendar3

import android.view.View
import ui.feedback.Direction

/**
 * Retry of the match list's error state: a failed load at one end loads that end again; without
 * a direction the whole list is loaded again.
 */
class RetryClickListener(
    private val fragment: TournamentListFragment,
    private val direction: Direction?
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (direction != null) {
            fragment.presenter.loadMore(direction)
        } else {
            fragment.presenter.refresh()
        }
    }
}
