/*
 * Holds a row with a pager and forwards each page-selection event from that pager to the
 * onPageSelected callback given to the constructor.
 */
package app.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.PageChangeListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.ItemCurrentListBinding

class CurrentListViewHolder(view: View, onPageSelected: (position : Int) -> Unit) : RecyclerView.ViewHolder(view) {
    private val bindingDelegate = viewBinding(ItemCurrentListBinding::bind)
    val binding : ItemCurrentListBinding by bindingDelegate
    init {
        with(binding) {
            // Added once in init, so a recycled holder keeps a single listener and does not stack
            // a new one on every bind.
            pager.addOnPageChangeListener(
                PageChangeListener().apply {
                    pageSelectedListener = {
                        onPageSelected.invoke(it)
                    }
                }
            )
        }
    }
}
