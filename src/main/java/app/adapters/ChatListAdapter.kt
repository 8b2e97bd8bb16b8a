/*
 * Shows ChatModel rows in a RecyclerView: each row is inflated from item_chat_list and filled by
 * ChatViewHolder.bind with the model at its position.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.ChatViewHolder
import cyber.ru.model.ChatModel
import ru.cyber.R

class ChatListAdapter : RecyclerView.Adapter<ChatViewHolder>() {
    /**
     * Reassigning or editing this list notifies nothing, so callers must call a notify method for
     * the view to refresh.
     */
    var list: ArrayList<ChatModel> = ArrayList<ChatModel>()

    /** The same list, under the name the preview screen uses. */
    val items: ArrayList<ChatModel>
        get() = list

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat: ChatModel = list[position]
        holder.bind(chat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(parent.inflateView(R.layout.item_chat_list))
    }
}
