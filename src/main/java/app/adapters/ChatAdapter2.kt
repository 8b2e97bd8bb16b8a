/*
 * Shows a paged list of chat models, where a null entry at the end of items stands for a progress
 * row while more pages are expected. For each batch, appendModels decides whether that row stays,
 * inserts the batch ahead of it and records the size in loadedCount. removeLoadingItem drops the
 * row, and loading must stay true exactly while the null is the last element. View type 1 marks
 * the placeholder and maps to ProgressViewHolder; every other row gets ChatViewHolder2.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.ChatViewHolder2
import app.ui.items.ProgressViewHolder
import cyber.ru.model.NewChatModel
import ru.cyber.R

class ChatAdapter2(config: ChatAdapterConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Size of items at the start of the last non-empty append. A batch keeps or adds the progress
     * row only when the list has grown past this size and the batch holds at least 20 models.
     */
    var loadedCount = 0
    val items = mutableListOf<NewChatModel?>()
    var loading = false

    init {
        if (config.showLoading) {
            items.add(null)
            loading = true
            notifyItemInserted(0)
        }
    }

    /**
     * Append models
     *
     * @param models
     */
    fun appendModels(models: List<NewChatModel>) {
        val endIndex = items.size
        // Example: starting from [null], a batch of 20 keeps the row and yields 20 models plus
        // null, with loadedCount 1. A following batch of 5 removes the row and ends with 25
        // models.
        if (loadedCount < items.size && models.size >= 20) {
            if (!loading) {
                items.add(null)
                loading = true
                notifyItemInserted(itemCount - 1)
            }
        } else {
            removeLoadingItem()
        }

        // An empty batch still goes through the placeholder decision above, which for it always
        // removes the row.
        if (models.isNotEmpty()) {
            if (loading) {
                items.addAll(itemCount - 1, models)
            } else {
                items.addAll(itemCount, models)
            }

            loadedCount = endIndex
            notifyItemRangeInserted(endIndex, models.size)
        }
    }

    /**
     * Remove loading item
     */
    fun removeLoadingItem() {
        if (loading) {
            items.removeAt(itemCount - 1)
            // itemCount is already reduced here, so it equals the index the placeholder had.
            notifyItemRemoved(itemCount)

            loading = false
        }
    }

    /**
     * Get item count
     */
    override fun getItemCount() = items.size

    /**
     * Get view type
     *
     * @param position position
     */
    override fun getItemViewType(position: Int) = if (loading && items[position] == null) 1 else 2

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (loading && items[position] == null) {
            return
        }

        val item = items[position]
        when (holder) {
            is ChatViewHolder2 -> {
                if (item != null) {
                    holder.bind(item)
                }
            }
        }
    }

    /**
     * On create view holder
     *
     * @param parent parent view
     * @param viewType view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ProgressViewHolder(parent.inflateView(R.layout.item_progress))
        } else {
            ChatViewHolder2(parent.inflateView(R.layout.item_list_match_chat))
        }
    }

    /**
     * Chat adapter config
     *
     * @property showLoading show loading item
     * @constructor Create empty Chat adapter config
     */
    class ChatAdapterConfig {
        var showLoading = false
    }
}
