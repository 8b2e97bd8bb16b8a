package app.calendar3

/**
 * Flattens one loaded day into rows: each tournament's group row followed by its series rows.
 */
class CalendarListBuilder(private val interactor: CalendarInteractorImpl) : Function1<List<DayItem>, List<Any>> {
    override fun invoke(day: List<DayItem>): List<Any> {
        val items = ArrayList<Any>()
        interactor.appendDays(items, day)
        return items
    }
}
