/*
 * Pauses chat loading when the user scrolls far down the list and restarts it on the way back. The
 * threshold is the number of attached child views, and canTrigger lets each direction fire only
 * once in turn.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val manager : LinearLayoutManager, private val fragment: MatchChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Uses the number of attached child views as the threshold. Example: with 8 children,
        // loading pauses once the first visible position passes 8 and resumes below 6.
        lastVisiblePosition = manager.childCount
        with(fragment) {
            if (manager.findFirstVisibleItemPosition() > lastVisiblePosition && canTrigger) {
                Unit.let {
                    canTrigger = false
                    onPause2()
                    chatPresenter.run {
                        // Clearing the presenter's disposables drops its running requests.
                        disposables.clear()
                        isLoading = false
                    }
                }
            } else if (manager.findFirstVisibleItemPosition() < lastVisiblePosition - 2 && !canTrigger) {
                Unit.let {
                    canTrigger = true
                    // Resuming reloads the first page and reopens pagination.
                    chatPresenter.loadPage(matchId)
                    isLoading = true
                    canLoadMore = true
                }
            }
        }
    }

    var lastVisiblePosition: Int = 0
    var canTrigger: Boolean = true
}
