package app.calendar3

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

/**
 * Pull to refresh on the match list, from either end: logs "ptr" and loads the list again.
 */
class RefreshListener(private val fragment: TournamentListFragment) : SwipyRefreshLayout.OnRefreshListener {
    override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
        fragment.trackEvent("ptr", "")
        fragment.presenter.refresh()
    }
}
