/*
 * Feeds a RecyclerView with chat rows that arrive a page at a time. A null entry at the end of
 * items serves as a progress footer. addChats inserts each page in front of that footer and uses
 * the page size to decide whether the footer stays. A null row is drawn as progress only while
 * hasLoadingFooter is set.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.ChatViewHolder
import app.ui.items.ProgressViewHolder
import cyber.ru.model.ChatModel
import ru.cyber.R

class ChatAdapter(config: Config) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var hasLoadingFooter = false
    var items = ArrayList<ChatModel?>()
    /**
     * Holds the size of items before the last non-empty addChats call, and is used as the start of
     * the range that call reports as inserted.
     */
    var currentPage = 0

    init {
        if (config.showLoading) {
            items.add(null)
            hasLoadingFooter = true
            notifyItemInserted(0)
        }
    }

    fun addChats(chatList: List<ChatModel>) {
        val size = items.size
        // A page of fewer than 20 chats is taken as the last one, so the footer is dropped. A full
        // page adds the footer back if it is missing.
        if (currentPage >= size || chatList.size < 20) {
            removeLoading()
        } else if (!hasLoadingFooter) {
            items.add(null)
            hasLoadingFooter = true
            notifyItemInserted(items.size - 1)
        }
        if (chatList.isEmpty()) return
        // With the footer present, the chats go in at itemCount - 1, just before it. For example,
        // items [chat1..chat20, null] gets the next page starting at index 20.
        if (hasLoadingFooter) {
            items.addAll(itemCount - 1, chatList)
        } else {
            items.addAll(itemCount, chatList)
        }
        currentPage = size
        notifyItemRangeInserted(currentPage, chatList.size)
    }

    fun removeLoading() {
        if (!hasLoadingFooter) return
        items.removeAt(itemCount - 1)
        // After removeAt, itemCount has dropped by one and so equals the index the footer had.
        notifyItemRemoved(itemCount)
        hasLoadingFooter = false
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 inflates the progress layout and type 2 the chat row in onCreateViewHolder.
        return if (hasLoadingFooter && items[position] == null) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (hasLoadingFooter && items[position] == null) return
        val item = items[position]
        if (holder is ChatViewHolder && item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = parent.inflateView(R.layout.item_progress)
            ProgressViewHolder(binding)
        } else {
            val binding = parent.inflateView(R.layout.item_list_match_chat)
            ChatViewHolder(binding)
        }
    }

    class Config {
        var showLoading = false
    }

}
