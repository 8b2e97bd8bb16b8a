/*
 * Scroll listener that calls onLoadMore when a downward scroll brings the list end within five
 * items. After each call it waits until the item count grows past the last recorded count before
 * it can call again.
 */
package ui.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

 abstract class PaginationScrollListener(
 private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

 private var previousTotal = 0
 private var loading = true
 private var visibleItemCount = 0
 private var totalItemCount = 0

 final override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
  super.onScrolled(rv, dx, dy)

  if (dy > 0) {
   visibleItemCount = layoutManager.childCount
   totalItemCount = layoutManager.itemCount
   with(layoutManager) {
    val firstVisibleItem = findFirstVisibleItemPosition()
    if (loading) {
     if (totalItemCount > previousTotal) {
      loading = false
      previousTotal = totalItemCount
     }
    }
    // Ask for the next page once the end is within five items.
    if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + 5) {
     onLoadMore()
     loading = true
    }
   }
  }
 }

 abstract fun onLoadMore()
}
