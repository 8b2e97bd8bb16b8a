package app.view

import app.model.FeedCommentsModel
import app.model.TestRateModel
import app.ui.items.BaseViewHolder

/**
 * A screen that shows the answer to a content or comment vote (RatingPresenter3): the end of
 * loading, a connection or inner error, the login prompt, and the new rating.
 */
interface ErrorView {
    fun hideLoading() {}
    fun showConnectionError()
    fun showInnerError()
    fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String)
    fun onReplyResult(model: TestRateModel, holder: BaseViewHolder<*>?, vote: String, comment: FeedCommentsModel?)

    // The names the comment-vote handlers (VoteErrorHandler, VoteResultHandler) call these by.
    fun showNetworkError() { showConnectionError() }
    fun showError() { showInnerError() }
    fun showAuthDialog(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) {
        onVoteSelected(holder, comment, vote)
    }
    fun showRateError(model: TestRateModel, holder: BaseViewHolder<*>?, vote: String, comment: FeedCommentsModel?) {
        onReplyResult(model, holder, vote, comment)
    }
}
