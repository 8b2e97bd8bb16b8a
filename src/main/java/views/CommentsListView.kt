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

    /** The comment just posted, under the name ChatItemConsumer hands it on by. */
    fun showItem(item: FeedCommentsModel) { onCommentAdded(item) }

    /** The send was refused for want of sign-in (HTTP 401): the sign-in prompt, as ChatPresenterBase asks for it. */
    fun onUnauthorized() { onVoteSelected(null, null, "") }

    /** The id of the item whose comments are shown: a new comment goes to it. */
    val commentDocId: Int

    /** The item's type, as the "type" extra names it (blog_post, material, news_item, ...). */
    val commentDocType: String?

    /** The fields a new comment carries besides its text: p_comment_id when it is a reply. */
    val commentOptions: HashMap<String, String>
}
