package app.calendar3

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import app.games.CalendarTypeFilter
import ui.feedback.Direction

/**
 * Adds the rows of the day just loaded beyond one end of the range to the days shown (before them
 * for PREV, after them for NEXT) and moves that end of the range to the loaded day. A filtered list
 * (an entity's Games tab) runs from the latest day down, so there the order is the other way round.
 * A day without series still moves the range, so the next load asks for the day after it.
 */
class LoadMoreLambda(
    private val interactor: CalendarInteractorImpl,
    private val direction: Direction,
    private val filterType: CalendarTypeFilter?
) : Function1<List<Any>, List<Any>> {
    override fun invoke(items: List<Any>): List<Any> = runBlocking {
        interactor.mutex.withLock {
            val date = interactor.getAdjacentDate(direction)
            // The loaded day goes first when, in the list's order, it comes before the shown days.
            val first = (direction == Direction.PREV) == (filterType == null)
            val newDays = if (first) items + interactor.days else interactor.days + items
            when (direction) {
                Direction.PREV -> interactor.state.startDate = date
                Direction.NEXT -> interactor.state.endDate = date
            }
            interactor.days = newDays
            newDays
        }
    }
}
