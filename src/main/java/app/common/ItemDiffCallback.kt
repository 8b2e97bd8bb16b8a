/*
 * Tells DiffUtil how rows changed between two lists. ChildModel rows match by series id,
 * GroupModel rows by tournament id, and anything else by equality; contents always compare with
 * equals. For a matched ChildModel whose contents changed, a Bundle payload carries the new series
 * and the old position for partial rebinding.
 */
package app.common

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.calendar.GroupModel
import calendar.child.ChildModel

class ItemDiffCallback(
    newItems: ArrayList<Any>,
    val oldItems: List<Any>
) : DiffUtil.Callback() {

    /**
     * Exposed read-only; the callbacks only read sizes and items by index.
     */
    val newItems: List<Any> = newItems

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is ChildModel && new is ChildModel) {
            old.series.id == new.series.id
        } else if (old is GroupModel && new is GroupModel) {
            old.tournament.id == new.tournament.id
        } else {
            old == new
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newItem = newItems[newItemPosition]
        val diff = Bundle()
        if (newItem is ChildModel) {
            diff.putParcelable("item", newItem.series)
            diff.putInt("position", oldItemPosition)
        }

        // A null payload makes the adapter do a full rebind for changed rows that are not
        // ChildModel.
        return if (diff.size() == 0) null else diff
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }
}
