package views

import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder

/**
 * The comments screen (FeedCommentsListActivity) as the presenter that sends a comment
 * (ChatPresenterBase) drives it: the comment was added, the user must sign in first, the send
 * failed, or the connection did.
 */
interface CommentsListView {
    fun onCommentAdded(commentModel: FeedCommentsModel?)
    fun onVoteSelected(baseViewHolder: BaseViewHolder<*>?, model: FeedCommentsModel?, vote: String)
    fun onError(e: Throwable)
    fun showConnectionError()
}
