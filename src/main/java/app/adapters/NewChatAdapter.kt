/*
 * Binds NewChatModel entries one to one to ChatViewHolder2 rows, all inflated from the chat list
 * layout and sharing one view type.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.items.ChatViewHolder2
import cyber.ru.model.NewChatModel
import ru.cyber.R

class NewChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<NewChatModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only ChatViewHolder2, so this cast holds for every holder
        // this adapter makes.
        holder as ChatViewHolder2
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateView(R.layout.item_chat_list)
        return ChatViewHolder2(binding)
    }

}
