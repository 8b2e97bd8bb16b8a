package app.series.ui

import app.calendar3.DayItem
import calendar.CalendarModel
import app.games.CalendarTypeFilter
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.HashMap

/**
 * Two schedule sources: a Flowable of calendar models built from an option map, and one list of
 * day items for a date.
 */
interface SeriesInteractor {

    /**
     * Загрузить расписание
     */
    fun loadSeries(options: HashMap<String, Any>): Flowable<List<CalendarModel>>

    /**
     * Загрузить расписание по дате
     *
     * @param date дата расписания
     * @param filter фильтр для расписания
     */
    fun loadSeriesByDate(date: String, filter: CalendarTypeFilter?): Single<List<DayItem>>
}
