/*
 * Handles two kinds of poll updates for a FeedListFragment: Rx emissions carrying Dimensions, and
 * the result of a voting activity. A result marks the poll at the returned position as voted,
 * rebuilds each variant's clicked flag, and redraws that row.
 */
package app.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import metrics.Dimensions
import cyber.ru.model.PollModel
import io.reactivex.functions.Consumer

class PollResultHandler(private val owner: FeedListFragment) : Consumer<Any?>, ActivityResultCallback<ActivityResult> {

    override fun accept(t: Any?) {
        // Emissions of any other type are ignored.
        if (t is Dimensions) {
            owner.onPollVoteUpdated(t.width, t.height, t.depth)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val isVoted = data.getBooleanExtra("is_voted", false)
            if (isVoted) {
                // -1 is the fallback when the result has no "position" extra.
                val position = data.getIntExtra("position", -1)
                val adapter = owner.adapter
                val poll = adapter.getModel(position) as PollModel
                poll.voted = true
                // Each clicked flag is cleared first, so only variants the owner reports as voted
                // end up set.
                for (variant in poll.variants) {
                    variant.clicked = false
                    if (owner.hasVoted(variant.id)) {
                        variant.clicked = true
                    }
                }
                adapter.notifyItemChanged(position)
            }
        }
    }
}
