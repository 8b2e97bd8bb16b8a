package app.presenter

import app.model.SendPollModel
import app.ui.items.PollViewHolder

/**
 * ItemPresenter's view: the answer to a vote shown on the screen's poll, or bound into a feed row,
 * and the two kinds of failure. A screen with only its own poll binds no rows.
 */
interface PollVoteListener {
    fun showItem(model: SendPollModel, variant: Int, itemPosition: Int)
    fun bindItem(model: SendPollModel, holder: PollViewHolder, variant: Int) {}
    fun showNetworkError()
    fun showError()
}
