package app.query

import calendar.CalendarModel
import io.reactivex.Flowable

/**
 * Bookmaker odds for the calendar's series.
 */
interface OddRepository {

    /**
     * Loads the odds of the series [ids] and sets each series' odds line in [calendarList], which
     * comes back once they are set.
     */
    fun getOdds(ids: List<Int>, calendarList: List<CalendarModel>): Flowable<List<CalendarModel>>
}
