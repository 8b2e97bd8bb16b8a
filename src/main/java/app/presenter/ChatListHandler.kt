/*
 * Shows a loaded chat page in ChatPresenter's view after hiding the loading state. It chooses
 * between the empty state, the list and a stale-data notice.
 */
package app.presenter

import cyber.ru.model.ChatModel

class ChatListHandler(private val presenter: ChatPresenter) : Function1<List<ChatModel>, Unit> {
    override fun invoke(data: List<ChatModel>) {
        presenter.view.hideLoading()
        if (data.isEmpty()) {
            presenter.view.showNoChats()
        } else {
            // The first item's timestamp is compared with lastDate, which loadChat sets from its
            // latest poll; with lastDate 1000, a value of 999 counts as stale and 1000 counts as
            // fresh.
            if (data[0].timestamp >= presenter.lastDate) {
                presenter.view.onChatsLoaded(data)
            } else {
                presenter.view.showStaleData()
            }
        }
    }
}
