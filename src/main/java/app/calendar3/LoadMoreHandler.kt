package app.calendar3

import ui.feedback.Direction

/**
 * Handles a load-more request in a direction by first recording a load_more event on the fragment,
 * then asking its presenter to load more.
 */
class LoadMoreHandler(private val fragment: TournamentListFragment) : Function1<Direction, Unit> {

    override fun invoke(direction: Direction) {
        fragment.trackEvent("load_more", "")
        fragment.presenter.loadMore(direction)
    }

}
