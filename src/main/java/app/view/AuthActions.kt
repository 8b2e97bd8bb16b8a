package app.view

import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder

/**
 * What a screen offers a logged-out user: the sign-in prompt with its caption (the action and the
 * item that asked for it go to analytics), and the vote picked on a comment.
 */
interface AuthActions {
    fun showLogin(messageId: Int, clickAction: String?, clickItem: String?)
    fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String)
}
