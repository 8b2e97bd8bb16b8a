package app.view

import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder

/**
 * A screen that can ask the user to log in.
 */
interface AuthActions {
    fun showLogin(messageId: Int, clickAction: String?, clickItem: String?)
    fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String)
}
