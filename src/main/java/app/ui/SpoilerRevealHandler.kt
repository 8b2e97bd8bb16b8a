package app.ui

import app.common.Spoilers
import io.reactivex.functions.Consumer
import metrics.Index

/**
 * Redraws the match-card header (row 0) of the feed when a spoiler of one of its series is
 * revealed (SpoilerClickListener emits the series id as an Index event).
 */
class SpoilerRevealHandler(private val owner: FeedListFragment) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Only Index events are handled. Any other value passed in is ignored.
        if (t is Index) {
            val markedId = t.value
            // One markRevealed call and one refresh of row 0 for each matching series; no match
            // changes nothing.
            owner.adapter.seriesList?.filter { it.id == markedId }?.forEach {
                Spoilers.markRevealed(markedId)
                owner.adapter.notifyItemChanged(0)
            }
        }
    }
}
