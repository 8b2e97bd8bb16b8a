package app.calendar3

import io.reactivex.functions.Consumer
import metrics.Index

/**
 * The match list's listener on the app's events: when a spoiler of a series is revealed
 * (SpoilerClickListener sends its id as an Index event), the id is stored as revealed and the
 * rows of that series are redrawn. Other events are ignored.
 */
class QueryChangeListener(private val fragment: TournamentListFragment) : Consumer<Any?> {
    override fun accept(event: Any?) {
        if (event is Index) {
            fragment.adapter.addSeriesId(event.value.toString())
        }
    }
}
