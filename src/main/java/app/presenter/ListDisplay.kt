/*
 * Shows the empty state for an empty FeedNews list; otherwise it passes the list to the chat view.
 */
package app.presenter

import kotlin.jvm.functions.Function1

class ListDisplay(private val presenter: ChatPresenter): Function1<List<FeedNews>, Unit> {
    override fun invoke(list: List<FeedNews>) {
        if (list.isEmpty()) {
            presenter.view.showEmpty()
        } else {
            presenter.view.showChats(list)
        }
    }
}
