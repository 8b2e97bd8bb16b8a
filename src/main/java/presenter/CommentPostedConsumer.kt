package presenter

import app.presenter.ChatPresenter
import cyber.ru.model.ChatModel

/**
 * Hands the posted message to the chat view, which shows it at the top of the list.
 */
class CommentPostedConsumer(private val presenter: ChatPresenter) : (ChatModel) -> Unit {
    override fun invoke(model: ChatModel) {
        presenter.view.showChat(model)
    }
}
