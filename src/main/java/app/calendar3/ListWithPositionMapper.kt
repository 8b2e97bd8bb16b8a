/*
 * Pairs the merged list with the index that CalendarInteractorImpl.findTodayIndex finds in it,
 * used as the scroll position.
 */
package app.calendar3

class ListWithPositionMapper(private val interactor: CalendarInteractorImpl) : Function1<List<Any>, Pair<List<Any>, Int>> {
    override fun invoke(result: List<Any>): Pair<List<Any>, Int> {
        val scrollPosition = CalendarInteractorImpl.findTodayIndex(result)
        return result to scrollPosition
    }
}
