/*
 * Shows six placeholder rows, loading a logo from items wherever one exists for the position. Each
 * row's image request is cleared when the row is recycled.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.NewItemViewHolder
import cyber.ru.model.NewItemModel
import com.bumptech.glide.Glide
import ru.cyber.R

class SkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May hold fewer or more than six models; replacing it does not notify the adapter.
     */
    var items: List<NewItemModel> = ArrayList()

    /**
     * Get item count
     */
    override fun getItemCount() = 6

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NewItemViewHolder
        var logo: String? = null
        // Example: with 4 items, positions 0 to 3 load a logo and positions 4 and 5 load null.
        if (items.size - 1 >= position) {
            logo = items[position].logo
        }
        Glide.with(viewHolder.binding.secondImage.context)
            .load(logo)
            .apply(viewHolder.requestOptions)
            .into(viewHolder.binding.secondImage)
    }


    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val t = holder as NewItemViewHolder
        // Returning true lets RecyclerView recycle the holder even while its view has transient
        // state.
        return true
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val t = holder as NewItemViewHolder
        super.onViewRecycled(holder)
        // Cancels any pending load so a recycled row does not receive a late image.
        Glide.with(t.itemView).clear(t.binding.secondImage)
    }


    /**
     * On create view holder
     *
     * @param parent parent view
     * @param viewType view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewItemViewHolder(parent.inflateView(R.layout.item_item_list))
    }
}
