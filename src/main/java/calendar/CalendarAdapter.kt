package calendar

import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarGroupAdapter
import app.ui.adapter.BaseDelegateAdapter
import calendar.child.ChildItemAdapter
import calendar.child.ChildModel
import common.DefaultItemDelegate

/**
 * Delegate adapter for calendar rows; the delegates bind from the same list that items holds.
 */
class CalendarAdapter(
  val expandedIds: Set<String>,
  val nextListener: (String) -> Unit,
  val prevListener: (String) -> Unit,
  groupClickListener: (Any) -> Unit,
  itemClickListener: (Any) -> Unit,
  expandClickListener: (Any) -> Unit,
  favoriteClickListener: (Any) -> Unit,
  videoClickListener: (Any) -> Unit,
  extraClickListener: (Any) -> Unit
): BaseDelegateAdapter<List<Any>>() {
    var items: ArrayList<Any> = ArrayList()

    init {
        // Hands the same list object to the base class, so changes to items are seen by the
        // delegates.
        data = items
        delegates.addDelegate(DefaultItemDelegate(0));
        delegates.addDelegate(CalendarGroupAdapter(groupClickListener, 0));
        delegates.addDelegate(ChildItemAdapter(expandedIds, itemClickListener, expandClickListener, favoriteClickListener, videoClickListener, extraClickListener));
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Returns a new list of the ChildModel rows whose series type matches; it is empty when none
     * match.
     */
    fun filterByType(type: Int): List<Any> {
        val modelList = ArrayList<Any>()
        for (model in items) {
            if (model is ChildModel && model.series.type == type) {
                modelList.add(model)
            }
        }
        return modelList;
    }

    /**
     * Returning true lets RecyclerView recycle a holder even while it has transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates.onBindViewHolder(data, position, holder, null)
        // Reaching either end of the list asks for the neighbouring dates.
        if (position == 1) {
            dispatchDate(items.firstOrNull(), prevListener)
        } else if (position == itemCount - 1 && items.size - 3 < 0) {
            dispatchDate(items.lastOrNull(), nextListener)
        } else if (position == items.size-3 && getItemCount() > 5) {
            dispatchDate(items.lastOrNull(), nextListener)
        }
    }

    fun notifyTypeChanged(type: Int) {
        val modelList = filterByType(type)
        for (model in modelList) {
            // indexOf finds the first equal element, so equal models refresh the same row.
            notifyItemChanged(items.indexOf(model))
        }
    }

    companion object {
        /**
         * Calls l only for a DateHolder with a non-null date; anything else is ignored.
         */
        fun dispatchDate(date: Any?, l: (String) -> Unit) {
            (date as? DateHolder)?.date?.let(l)
        }
    }
}
