package app.calendar3

import android.view.View
import app.ui.items.BaseViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ItemLoadMoreBinding
import ui.feedback.Direction

/**
 * A load-more row; a click loads toward the bound item's end of the list, and does nothing for a
 * row without a direction or before the first bind.
 */
class LoadMoreViewHolder(view: View, private val clickListener: (Direction) -> Unit) : BaseViewHolder<LoadingItem>(view) {
    val binding by viewBinding(ItemLoadMoreBinding::bind)
    var loadingItem: LoadingItem? = null

    init {
        view.setOnClickListener { loadingItem?.direction?.let(clickListener) }
    }
}
