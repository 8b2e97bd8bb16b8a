/*
 * Handles a tap on one poll answer while the poll is unvoted. It reports the vote to the holder's
 * listener, marks the variant and the poll as voted, switches the adapter to results and restyles
 * the tapped answer.
 */
package app.ui.items

import android.view.View
import androidx.core.content.ContextCompat
import app.adapters.PollVoteAdapter
import cyber.ru.model.PollModel
import listener.EventListener
import ru.cyber.R

class PollVoteClickListener(private val poll: PollModel,
                            private val holder: PollViewHolder,
                            private val view: View) : EventListener {

    override fun onEvent(item: PollVoteViewHolder?) {
        if (!poll.voted) {
            val position = item!!.adapterPosition
            // A negative position means the row has left the adapter, so the tap is dropped before
            // indexing variants.
            if (position < 0) return
            holder.clickListener?.onProgress(holder, poll.id, position, poll.variants[position].id)
            poll.variants[position].clicked = true
            poll.voted = true
            val adapter = holder.binding.rvPoll.adapter as PollVoteAdapter
            adapter.showResults = poll.voted
            // show what user vote for
            item.voteOutside.background = ContextCompat.getDrawable(view.context, R.drawable.bg_button_vote_poll_voted)
        }
    }
}
