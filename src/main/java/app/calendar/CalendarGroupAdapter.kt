/*
 * Serves one of two row kinds in a delegated RecyclerView list, chosen by the type argument:
 * TOURNAMENT serves GroupModel rows, and any other value serves app.calendar3.LoadingItem rows.
 * Every override branches on type in the same way, so a single instance only claims, creates and
 * binds its own kind. isForViewType and onBindViewHolder both pass straight to private helpers
 * that do the real branching. The untyped click listener is cast to match the holder that gets
 * created.
 */
package app.calendar

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyber.R

class CalendarGroupAdapter(private val clickListener: Function1<*, Unit>, private val type: Int) : AdapterDelegate<Any>() {

    override fun isForViewType(items: Any, position: Int): Boolean = when (type) {
        TOURNAMENT -> isGroupAt(position, items as List<*>)
        else -> isGroupAt(position, items as List<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: Any, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        when (type) {
            TOURNAMENT -> bindGroup(items as List<*>, position, viewHolder, payloads)
            else -> bindGroup(items as List<*>, position, viewHolder, payloads)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = when (type) {
        // A TOURNAMENT instance needs a listener taking the Int tournamentTagId of the clicked
        // row. Any other type needs a listener taking a ui.feedback.Direction.
        TOURNAMENT -> TournamentGroupViewHolder(parent.inflateView(R.layout.item_tournament_group), clickListener as (Int) -> Unit)
        else -> app.calendar3.LoadMoreViewHolder(parent.inflateView(R.layout.item_load_more), clickListener as (ui.feedback.Direction) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    private fun isGroupAt(position: Int, list: List<*>) = when (type) {
        // Claims a position only when the item there matches this instance's kind, so two
        // instances with different types can share one list.
        TOURNAMENT -> list[position] is GroupModel
        else -> list[position] is app.calendar3.LoadingItem
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindGroup(items: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) = when (type) {
        TOURNAMENT -> (viewHolder as TournamentGroupViewHolder).let {
            val model = items[position] as GroupModel
            // Stores the tag id on the holder, so a click on this row reports this tournament and
            // not one left over from a recycled row.
            it.selectedIndex = model.tournament.tournamentTagId
            it.binding.txtName.text = model.tournament.leagueName
            // A null label hides both date texts. isInvisible keeps their space, so names stay
            // aligned across rows.
            val isVisible = model.tournament.label != null
            it.binding.txtDaily.isInvisible = !isVisible
            it.binding.txtMonth.isInvisible = !isVisible
            // Text is written only when visible, so a hidden text may still hold a recycled row's
            // value, but it is not shown.
            if (isVisible) {
                it.binding.txtDaily.text = model.dailyText
                it.binding.txtMonth.text = model.monthText
            }
            it.binding.txtDaily.setTextColor(model.color)
            it.binding.txtMonth.setTextColor(model.color)
            it.binding.txtName.setTextColor(model.color)

            // Gives both when branches the same Unit result.
            Unit
        }
        else -> (viewHolder as app.calendar3.LoadMoreViewHolder).also {
            (items[position] as app.calendar3.LoadingItem).apply {
                // Keeps the bound item on the holder next to its text.
                it.loadingItem = this
                it.binding.text.setText(text)
            }
            Unit
        }
    }

    companion object {
        const val TOURNAMENT = 0
        const val LOAD_MORE_ITEM = 1
    }
}
