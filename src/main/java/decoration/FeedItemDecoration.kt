package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical gap of 8dp under each feed card; with spaceOnTop the first card gets the same gap above.
 */
class FeedItemDecoration(private val spaceOnTop: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (8 * view.resources.displayMetrics.density).toInt()
        if (spaceOnTop && parent.getChildAdapterPosition(view) == 0) outRect.top = space
        outRect.bottom = space
    }
}
