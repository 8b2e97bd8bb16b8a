package app.presenter

import cyber.ru.model.ChatModel

/**
 * Appends a page of older messages below the list. An empty page means the history is
 * exhausted, so no more pages are asked for.
 */
class PreviousChatsSuccessHandler(private val presenter: ChatPresenter) : (List<ChatModel>) -> Unit {
    override fun invoke(models: List<ChatModel>) {
        if (models.isEmpty()) {
            presenter.view.disableLoadMore()
        }
        presenter.view.onPreviousChatsLoaded(models)
    }
}
