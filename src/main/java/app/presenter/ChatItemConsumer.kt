/*
 * Hands each received chat item to the presenter's view for display.
 */
package app.presenter

import chat.ChatItem

private class ChatItemConsumer(private val presenter: ChatPresenterBase) : (ChatItem) -> Unit {
    override fun invoke(item: ChatItem) {
        presenter.view.showItem(item)
    }
}
