/*
 * Claims list positions holding a NewGroupModel and binds them to a NewTournamentGroupViewHolder.
 * The mapper's fields are copied straight onto the views. The holder is given the tournamentId, so
 * the click listener receives that string id.
 */
package app.calendar

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.cyber.R

class NewTournamentGroupAdapter(private val clickListener: (String) -> Unit) : AdapterDelegate<Any>() {
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is NewGroupModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: Any, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val _items = items as List<*>
        (viewHolder as NewTournamentGroupViewHolder).let {
            val model = _items[position] as NewGroupModel
            // Updated on every bind, so a recycled holder reports the tournament now shown.
            it.selectedTag = model.tournamentId
            it.binding.txtName.text = model.tournamentName
            // INVISIBLE, not GONE, keeps the name column aligned when dates are hidden.
            it.binding.txtDaily.isInvisible = !model.isShowDate
            it.binding.txtMonth.isInvisible = !model.isShowDate
            // Hidden texts keep whatever a recycled row set, but they are not visible.
            if (model.isShowDate) {
                it.binding.txtDaily.text = model.dailyText
                it.binding.txtMonth.text = model.monthText
            }
            // Color is applied whether or not the dates are shown.
            it.binding.txtDaily.setTextColor(model.color)
            it.binding.txtMonth.setTextColor(model.color)
            it.binding.txtName.setTextColor(model.color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewTournamentGroupViewHolder(parent.inflateView(R.layout.item_tournament_group), clickListener)
    }
}
