/*
 * Merges yesterday's, today's and tomorrow's day lists into one list in that order, and records
 * the range bounds in interactor.state.
 */
package app.calendar3

import app.common.AppUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

class ThreeDayListCombiner(private val interactor: CalendarInteractorImpl) : Lambda<List<Any>>(3), Function3<List<DayItem>, List<DayItem>, List<DayItem>, List<Any>> {
    override fun invoke(yesterdayCalendarList: List<DayItem>, todayCalendarList: List<DayItem>, tomorrowCalendarList: List<DayItem>): List<Any> {
        val arrayList = ArrayList<Any>()
        // The start date comes from yesterday's first item; if that list is empty, it falls back
        // to startTime minus 86,400,000 ms, which is one day.
        interactor.state.startDate = yesterdayCalendarList.firstOrNull()?.date ?: AppUtils.formatIsoDate(interactor.startTime - TimeUnit.DAYS.toMillis(1))
        interactor.state.endDate = tomorrowCalendarList.firstOrNull()?.date ?: AppUtils.formatIsoDate(interactor.startTime + TimeUnit.DAYS.toMillis(1))
        // hasPrevious and hasNext depend only on whether the chosen date strings are non-empty.
        interactor.state.hasPrevious = interactor.state.startDate.isNotEmpty()
        interactor.state.hasNext = interactor.state.endDate.isNotEmpty()
        interactor.appendDays(arrayList, yesterdayCalendarList)
        interactor.appendDays(arrayList, todayCalendarList)
        interactor.appendDays(arrayList, tomorrowCalendarList)
        // When all three lists add nothing, the call throws instead of returning an empty list.
        return arrayList.toList().takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("nothing to show")
    }
}
