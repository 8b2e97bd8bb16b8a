/*
 * Merges nine day lists, received in order from yesterdayCalendarList4 through
 * tomorrowCalendarList4, into one flat list, and records on the shared interactor state where the
 * loaded data begins. Each list goes through interactor.appendDays into one ArrayList, starting
 * with tomorrowCalendarList4 and ending with yesterdayCalendarList4. Only the five lists up to
 * todayCalendarList affect startDate and hasPrevious. An empty merged list is reported by throwing
 * EmptyException instead of being returned.
 */
package app.calendar3

import cyber.ru.exceptions.EmptyException

class CalendarListsMerger(private val interactor: CalendarInteractorImpl) : Function9<List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<DayItem>, List<Any>> {
    override fun invoke(
            yesterdayCalendarList4: List<DayItem>,
            yesterdayCalendarList3: List<DayItem>,
            yesterdayCalendarList2: List<DayItem>,
            yesterdayCalendarList1: List<DayItem>,
            todayCalendarList: List<DayItem>,
            tomorrowCalendarList1: List<DayItem>,
            tomorrowCalendarList2: List<DayItem>,
            tomorrowCalendarList3: List<DayItem>,
            tomorrowCalendarList4: List<DayItem>
    ): List<Any> {
        // Set before the lookup so it stays true unless the run block is reached. For example, if
        // only yesterdayCalendarList4 and yesterdayCalendarList3 are empty, startDate becomes the
        // date of the last item in yesterdayCalendarList2 and hasPrevious remains true.
        interactor.state.hasPrevious = true
        // Date of the first item found in the lists up to today; no date if all of them are empty
        interactor.state.startDate =
                yesterdayCalendarList4.lastOrNull()?.date
                        ?: yesterdayCalendarList3.lastOrNull()?.date
                        ?: yesterdayCalendarList2.lastOrNull()?.date
                        ?: yesterdayCalendarList1.lastOrNull()?.date
                        ?: todayCalendarList.lastOrNull()?.date
                        ?: run {
                            interactor.state.hasPrevious = false
                            ""
                        }

        // Lists are added from the latest day to the earliest
        val items = ArrayList<Any>()
        interactor.appendDays(items, tomorrowCalendarList4)
        interactor.appendDays(items, tomorrowCalendarList3)
        interactor.appendDays(items, tomorrowCalendarList2)
        interactor.appendDays(items, tomorrowCalendarList1)
        interactor.appendDays(items, todayCalendarList)
        interactor.appendDays(items, yesterdayCalendarList1)
        interactor.appendDays(items, yesterdayCalendarList2)
        interactor.appendDays(items, yesterdayCalendarList3)
        interactor.appendDays(items, yesterdayCalendarList4)

        return items.toList().takeIf { it.isNotEmpty() } ?: throw EmptyException(0)
    }
}
