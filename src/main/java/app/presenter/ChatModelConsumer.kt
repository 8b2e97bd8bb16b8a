/*
 * Passes each received ChatModel straight to the chat presenter's view through showChat.
 */
package app.presenter

import cyber.ru.model.ChatModel

class ChatModelConsumer(private val presenter: ChatPresenter) : Function1<ChatModel, Unit> {
    override fun invoke(it: ChatModel) {
        presenter.view.showChat(it)
    }
}
