package app.presenter

import app.ui.items.PollViewHolder

/**
 * Sends a vote in a poll: loadAndShow for the screen's own poll, loadAndBind for a feed row.
 */
interface PollVoteHandler {
    fun loadAndShow(id: Int, variant: Int, itemPosition: Int)
    fun loadAndBind(voteId: Int, variant: Int, holder: PollViewHolder, itemPosition: Int)
}
