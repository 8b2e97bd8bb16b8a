/*
 * Row holder for GroupModel rows; a click passes the selectedIndex last set by
 * CalendarGroupAdapter, or -1 if the holder was never bound.
 */
package app.calendar

import android.view.View
import app.ui.items.BaseViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ItemTournamentGroupBinding

class TournamentGroupViewHolder(view: View, val tournamentClickListener: (Int) -> Unit) : BaseViewHolder<GroupModel>(view) {
    val binding by viewBinding(ItemTournamentGroupBinding::bind)
    var selectedIndex = -1

    init {
        view.setOnClickListener { tournamentClickListener(selectedIndex) }
    }
}
