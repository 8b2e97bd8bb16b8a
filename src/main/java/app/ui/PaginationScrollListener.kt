/*
 * Asks the fragment for an older page when the last visible row comes within six rows of the list
 * end, only while more pages may exist and no load is running.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val manager : LinearLayoutManager, private val fragment: MatchChatFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(fragment) {
            if (!canLoadMore) return

            // Holds the last visible position despite its name; it is compared against the list
            // end below.
            val firstVisibleItem = manager.findLastVisibleItemPosition()

            // Holds the adapter count minus one, or -1 with no adapter. Example: 30 items and last
            // visible 23 gives 23 + 6 >= 29, so a load starts.
            val visibleItemCount = when (val a = binding.rvChat.adapter) {
                null -> -1
                else -> a.itemCount - 1
            }

            val visibleThreshold = 6
            if (firstVisibleItem + visibleThreshold >= visibleItemCount) {
                // Position 0 or less means the list is empty or unmeasured, so no request is made.
                if (firstVisibleItem > 0) {
                    if (!isLoading) {
                        this@PaginationScrollListener.fragment.loadPreviousChats(visibleItemCount)
                    }
                }
            }
        }
    }
}
