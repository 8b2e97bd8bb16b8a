/*
 * Fills one chat row from a NewChatModel: the user name as plain text, the content parsed as HTML,
 * and the timestamp shown as relative time for the view's context.
 */
package app.ui.items

import android.view.View
import app.common.AppUtils
import app.common.fromHtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.ItemChatListBinding
import cyber.ru.model.NewChatModel

class ChatViewHolder2(view : View) : BaseViewHolder<NewChatModel>(view) {
    private val bindingDelegate = viewBinding(ItemChatListBinding::bind)
    private val binding by bindingDelegate

    fun bind(model : NewChatModel) {
        val b = binding
        with(b) {
            txtUserName.text = model.userName
            // A null content clears the text view instead of passing null to the HTML parser.
            txtContent.text = model.content?.let { fromHtmlCompat(it) }
            txtTimePost.text = AppUtils.formatRelativeTime(txtTimePost.context, model.timestamp)
        }
    }
}
