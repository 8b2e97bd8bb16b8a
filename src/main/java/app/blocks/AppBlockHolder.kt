package app.blocks

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model3.AppSectionModel
import app.ui.apps.AppsAdapter
import app.ui.items.BaseViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.LayoutAppBlockBinding

/**
 * Builds the horizontal list and its spacing once per holder; bind shows a section's apps, a
 * tapped app going to onAppClickListener.
 */
class AppBlockHolder(view: View, val onAppClickListener: (Uri) -> Unit) : BaseViewHolder<AppSectionModel>(view) {

    private val binding by viewBinding(LayoutAppBlockBinding::bind)

    init {
        with(binding.rvSection) {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // Added in init, not on bind, because each addItemDecoration call stacks one more
            // decoration.
            addItemDecoration(ItemSpacingDecoration())
        }
    }

    fun bind(section: AppSectionModel) {
        binding.rvSection.adapter = AppsAdapter(section.apps, onAppClickListener)
    }
}
