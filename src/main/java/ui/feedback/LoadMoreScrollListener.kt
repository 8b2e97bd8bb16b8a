/*
 * Scroll listener that asks the hosting games-list fragment's presenter for the next page once the
 * list end is on screen. It does nothing while a load is running or when no more pages remain.
 */
package ui.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.games.GamesListFragment

abstract class LoadMoreScrollListener(
   private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
  final override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(rv, dx, dy)
    val visibleCount = layoutManager.childCount
    val totalCount = layoutManager.itemCount
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    // The paging state lives in the hosting fragment's presenter.
    val fragment = (this as GamesListFragment.LoadMoreListener).fragment
    // For example, 10 items visible from position 90 of 100 meets 90 + 10 >= 100. When nothing is
    // laid out, firstVisible is -1, so no load starts.
    if (!fragment.presenter.isLoading() && fragment.presenter.canLoadMore() && visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
      fragment.trackEvent("load_more", "")
      fragment.presenter.loadMore()
    }
  }
}
