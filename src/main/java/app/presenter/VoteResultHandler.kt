/*
 * Handles a returned rate model: an error code of RATE_AUTH_FAILED opens the auth dialog with the
 * holder, comment and vote. Every other model, including one with no error code, goes to
 * showRateError.
 */
package app.presenter

import app.model.FeedCommentsModel
import app.model.TestRateModel
import app.ui.items.BaseViewHolder
import kotlin.jvm.functions.Function1

class VoteResultHandler(private val presenter: CommentVotePresenter, private val vote: String, private val holder: BaseViewHolder<*>, private val commentModel: FeedCommentsModel): Function1<TestRateModel, Unit> {
    override fun invoke(rateModel: TestRateModel) {
        when {
            rateModel.errorCode == "RATE_AUTH_FAILED" -> {
                presenter.view.showAuthDialog(holder, commentModel, vote)
            }
            else -> {
                presenter.view.showRateError(rateModel, holder, vote, commentModel)
            }
        }
    }
}
