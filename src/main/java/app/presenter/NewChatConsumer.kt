/*
 * Tells the view that a comment was sent, passing the created model.
 */
package app.presenter

import cyber.ru.model.NewChatModel

class NewChatConsumer(private val presenter: ChatPresenter): (NewChatModel) -> Unit {
    override fun invoke(model: NewChatModel) {
        presenter.view.onCommentSent(model)
    }

}
