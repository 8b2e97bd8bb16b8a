/*
 * Shows the chat list in the presenter's view, or the empty state when the list has no items.
 */
package app.presenter

import cyber.ru.model.NewChatModel

class ListResultHandler(val presenter: ChatPresenter) : Function1<List<NewChatModel>, Unit> {

    override fun invoke(p1: List<NewChatModel>) {
        if (p1.isEmpty()) {
            presenter.view.showEmpty()
        } else {
            presenter.view.showChats(p1)
        }
    }
}
