package calendar

import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarGroupAdapter
import app.ui.adapter.BaseDelegateAdapter
import calendar.child.ChildItemAdapter
import calendar.child.ChildModel
import calendar.child.ChildViewHolder
import cyber.ru.series.SeriesModel
import common.DefaultItemDelegate

/**
 * Delegate adapter for calendar rows; the delegates bind from the same list that items holds.
 */
class CalendarAdapter(
  val expandedIds: MutableSet<String>,
  val nextListener: (String) -> Unit,
  val prevListener: (String) -> Unit,
  groupClickListener: (Any) -> Unit,
  itemClickListener: (Any) -> Unit,
  expandClickListener: (Any) -> Unit,
  favoriteClickListener: (ChildViewHolder, SeriesModel) -> Unit,
  videoClickListener: (ChildViewHolder, SeriesModel) -> Unit,
  extraClickListener: (String) -> Unit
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
     * Returns a new list of the ChildModel rows whose series id matches; it is empty when none
     * match.
     */
    fun filterByType(type: Int): List<Any> {
        val modelList = ArrayList<Any>()
        for (model in items) {
            if (model is ChildModel && model.series.id == type) {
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
        } else if (position == itemCount - 1 && items.size <= 5) {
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

    /**
     * The time zone offset the rows were loaded for, as the app's events last reported it; the
     * rows carry their times already formatted, so it only records the latest report.
     */
    var timezone: String? = null

    /** Shows or hides the progress row at the end of the list while the next page loads. */
    fun setLoadingMore(visible: Boolean) {
        val shown = items.lastOrNull() === DefaultItemDelegate.ProgressRow
        if (visible && !shown) {
            items.add(DefaultItemDelegate.ProgressRow)
            notifyItemInserted(items.lastIndex)
        } else if (!visible && shown) {
            items.removeAt(items.lastIndex)
            notifyItemRemoved(items.size)
        }
    }

    /** Shows the given rows in place of the current ones. */
    fun submitItems(list: List<*>) {
        items.clear()
        list.forEach { if (it != null) items.add(it) }
        notifyDataSetChanged()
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

/**
 * The Calendar tab of a tournament's legacy screen: the tournament's series (the "id" argument,
 * its id), newest first. Without an "id" argument the id stays 0.
 */
class CalendarFragment : tournament.TournamentListFragment() {

    var tournamentId: Int = 0

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("id")) {
                tournamentId = it.getInt("id")
            }
        }
    }

    override fun getFilterOptions(): HashMap<String, String> {
        return hashMapOf(
            "timezone" to timezoneOffset(),
            "tournament_id" to tournamentId.toString(),
            "order" to "DESC"
        )
    }

    override fun screenId(): String {
        return "tournament/$tournamentId/games"
    }
}
