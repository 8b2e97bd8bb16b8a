/*
 * Forwards paging callbacks to the presenter's TournamentView. Loading drives the status progress,
 * refreshing drives the swipe spinner and appending drives the list footer. Items, end of list and
 * errors go to the matching view calls.
 */
package tournament

import app.paging.PagingView
import cyber.ru.calendar.CalendarListItem

class PresenterViewBridge(val presenter: TournamentPresenter) : PagingView<CalendarListItem> {

    override fun showLoading(loading: Boolean) {
        presenter.view.setRefreshing(loading)
    }

    override fun showRefreshing(refreshing: Boolean) {
        // In TournamentListFragment, setEmptyVisible toggles the swipe-to-refresh spinner.
        presenter.view.setEmptyVisible(refreshing)
    }

    override fun showAppending(appending: Boolean) {
        presenter.view.setProgressVisible(appending)
    }

    override fun showEmpty() {

    }

    override fun showItems(items: List<CalendarListItem>, isReload: Boolean) {
        // The pager's isReload flag becomes the view's visibility argument.
        presenter.view.showTournaments(items, isReload)
    }

    /**
     * Shows the empty state at the end of the list only.
     */
    override fun showEndOfList(endOfList: Boolean) {
        if (!endOfList) return
        presenter.view.showEmptyState()
    }

    override fun showError(e: Throwable) {
        // The throwable is not passed on, so every failure shows the same error state.
        presenter.view.showError()
    }

}
