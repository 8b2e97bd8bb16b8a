package app.view

import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder
import cyber.ru.model.ChatModel
import cyber.ru.model.NewChatModel

/**
 * A match chat screen, as ChatPresenter and its handlers drive it. The REST chat
 * (MatchChatFragment) and the GraphQL chat (MatchChatFragment2) each show what their own stream
 * delivers, so a callback a screen has no use for does nothing by default.
 */
interface ChatView {
    fun onLoading() {}
    fun hideLoading() {}
    fun onEmpty() {}
    fun showStaleData() {}
    /** A screen that names these showInnerError and showConnectionError gets them there. */
    fun onError() { showInnerError() }
    fun onNetworkError() { showConnectionError() }
    fun onEnd() {}
    fun onRetry() {}
    fun retryLoad() {}
    fun onCleared() {}
    fun onChatLoaded(models: List<ChatModel>) {}
    fun onMatchLoaded(models: List<ChatModel>) {}
    fun onAbsent(model: ChatModel) {}
    fun showChatHistory(models: List<NewChatModel>) {}
    fun onMessagesLoaded(models: List<NewChatModel>) {}
    fun onCommentSent(chatModel: NewChatModel?) {}
    /** A screen that names this onCommentAuthRequired gets it there. */
    fun onVoteRequiresAuth(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) {
        onCommentAuthRequired(holder, comment, vote)
    }

    fun showLoadMoreError() {}
    fun showEmptyState() {}
    fun showEmptyListError() {}
    fun showNoChats() {}
    fun showInnerError() {}
    /** One message for the chat, such as the one just posted; a screen that shows it as onMessageSent gets it there. */
    fun showChat(model: ChatModel) { onMessageSent(model) }
    fun showConnectionError() {}
    fun disableLoadMore() {}
    fun onChatsLoaded(models: List<ChatModel>) {}
    fun onPreviousChatsLoaded(models: List<ChatModel>) {}
    fun onNewChatReceived(model: NewChatModel) {}
    fun onMessageSent(model: ChatModel?) {}
    fun onNewChatsLoaded(models: List<NewChatModel>) {}
    fun showNewChatModels(models: List<NewChatModel>) {}
    fun onCommentAuthRequired(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) {}

    // The names some of ChatPresenter's handlers call the callbacks above by.
    fun showEmpty() { onEmpty() }
    fun showChats(models: List<NewChatModel>) { showChatHistory(models) }
    fun showError() { showInnerError() }
    /** The chat needs a signed-in (activated) account: the same sign-in prompt as a refused vote. */
    fun onNeedActivation() { onVoteRequiresAuth(null, null, "comment") }
}
