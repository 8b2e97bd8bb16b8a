package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical gap of 8dp between rows (poll variants); with spaceAfterLast the last row gets it too.
 */
class ItemDividerDecoration(private val spaceAfterLast: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        if (!last || spaceAfterLast) outRect.bottom = (8 * view.resources.displayMetrics.density).toInt()
    }
}
