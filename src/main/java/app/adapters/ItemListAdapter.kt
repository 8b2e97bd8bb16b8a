/*
 * Shows the logos of items in a fixed row of six image slots. Each logo loads through Glide, and
 * the load is cancelled when a slot is recycled.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.ItemViewHolder
import cyber.ru.model.ItemModel
import com.bumptech.glide.Glide
import ru.cyber.R

class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ItemModel> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Slots past the end of items load null. With three items, for example, the last three of
        // the six slots get no logo.
        val model = if (items.size - 1 < position) null else items[position].logo
        val binding = holder.viewBinding
        Glide.with(binding.secondImage.context).load(model).apply(holder.requestOptions).into(binding.secondImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateView(R.layout.item_item_list)
        return ItemViewHolder(binding)
    }

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ItemViewHolder
        super.onViewRecycled(holder)
        // Clears the pending Glide request, so a late image does not land in a reused view.
        Glide.with(holder.itemView).clear(holder.viewBinding.secondImage)
    }

    override fun getItemCount(): Int {
        // Always six slots, whatever the size of items.
        return 6
    }

}
