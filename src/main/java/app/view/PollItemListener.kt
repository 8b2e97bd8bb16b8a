package app.view

import app.model.SendPollModel

/**
 * Receives the vote the user already gave a poll (ItemLoadPresenter asks the server per poll row).
 */
interface PollItemListener {
    fun onPollVoteUpdated(postId: Int, pollVariantId: Int, postPosition: Int)
    fun onPollItemClicked(sendPollModel: SendPollModel, pollItemId: Int, postId: Int)
    fun onConnectionError()
    fun onServerError()
}
