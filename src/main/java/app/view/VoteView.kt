package app.view

import app.model.ResultModel

/**
 * A screen that takes part in the match-winner poll: VotePresenter shows progress around a vote,
 * then the server's answer with the vote that was sent, or a failure.
 */
interface VoteView {
    fun showLoading()
    fun hideLoading()
    fun showRateResult(id: String, model: ResultModel, result: String?)
    fun showNetworkError()
    fun showError()
}
