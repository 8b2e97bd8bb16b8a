/*
 * Row holder whose click passes the listener the selectedTag last written by
 * NewTournamentGroupAdapter, or an empty string if it was never bound.
 */
package app.calendar

import android.view.View
import app.ui.items.BaseViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ItemTournamentGroupBinding

class NewTournamentGroupViewHolder(view: View, private val tournamentClickListener: (String) -> Unit) : BaseViewHolder<NewGroupModel>(view) {
    val binding by viewBinding(ItemTournamentGroupBinding::bind)
    var selectedTag = ""

    init {
        view.setOnClickListener { tournamentClickListener(selectedTag) }
    }
}
