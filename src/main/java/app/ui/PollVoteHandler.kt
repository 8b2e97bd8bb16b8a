/*
 * Handles a vote tap on a poll variant. Unless the poll is already voted, it logs an analytics
 * event, asks the fragment's presenter to load results, and marks the variant, the poll and the
 * adapter so that results show.
 */
package app.ui

import cyber.ru.App
import cyber.ru.model.BaseModel
import cyber.ru.model.PollModel
import listener.EventListener
import app.ui.items.PollVoteViewHolder
import ru.cyber.R

class PollVoteHandler(val model: BaseModel, val fragment: FeedFragment) :
    EventListener {
    override fun onEvent(holder: PollVoteViewHolder?) {
        val poll = model as PollModel
        if (poll.voted) return
        fragment.run {
            // The holder's adapter position is used as the variant index, so item order must match
            // poll.variants.
            val i = holder!!.adapterPosition
            App.instance.analyticsTracker.logEvent("poll_vote", poll.id.toString(), "")
            pollVotePresenter.loadAndShow(contentId, poll.variants[i].id, modelPosition)
            poll.variants[i].clicked = true
            poll.voted = true
            pollAdapter.showResults = true
            holder.voteOutside.setBackgroundResource(R.drawable.bg_button_vote_poll_voted)
        }
    }
}
