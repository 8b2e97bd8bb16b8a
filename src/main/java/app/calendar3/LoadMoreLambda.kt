package app.calendar3

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import ui.feedback.Direction

/**
 * Adds the rows of the day just loaded beyond one end of the range to the days shown (before them
 * for PREV, after them for NEXT) and moves that end of the range to the loaded day. A day without
 * series still moves the range, so the next load asks for the day after it.
 */
class LoadMoreLambda(
    private val interactor: CalendarInteractorImpl,
    private val direction: Direction
) : Function1<List<Any>, List<Any>> {
    override fun invoke(items: List<Any>): List<Any> = runBlocking {
        interactor.mutex.withLock {
            val date = interactor.getAdjacentDate(direction)
            val newDays = when (direction) {
                Direction.PREV -> items + interactor.days
                Direction.NEXT -> interactor.days + items
            }
            when (direction) {
                Direction.PREV -> interactor.state.startDate = date
                Direction.NEXT -> interactor.state.endDate = date
            }
            interactor.days = newDays
            newDays
        }
    }
}
