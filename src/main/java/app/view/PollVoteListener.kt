package app.view

import app.model.SendPollModel
import app.ui.items.PollViewHolder

/**
 * Receives the server's answer to a vote sent from a poll row.
 */
interface PollVoteListener {
    fun onPollVoted(sendPollModel: SendPollModel, holder: PollViewHolder, pollVariantId: Int)
}
