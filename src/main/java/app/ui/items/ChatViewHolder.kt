/*
 * Fills a chat row with the user name, the message content rendered from HTML, and the post time
 * formatted by AppUtils.formatRelativeTime.
 */
package app.ui.items

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.AppUtils
import app.common.fromHtmlCompat
import cyber.ru.model.ChatModel
import databinding.ItemChatListBinding

class ChatViewHolder(view: View) : BaseViewHolder<ChatModel>(view) {

	private val binding by viewBinding(ItemChatListBinding::bind)

	fun bind(model: ChatModel) {
		with(binding) {
			userName.text = model.userName
			// A null content sets null text, which the view shows as empty.
			content.text = model.content?.fromHtmlCompat()
			txtTimePost.text = AppUtils.formatRelativeTime(txtTimePost.context, model.timestamp)
		}
	}
}
