package app.series.ui

import calendar.CalendarEntity
import app.games.CalendarTypeFilter
import app.codec.CyberMatchCenterFragment
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.HashMap

/**
 * Dated loading returns tournament groups already split from the match-center fragment, not
 * calendar entities.
 */
interface SeriesRepository {

    /**
     * Загрузить расписание
     */
    fun loadSeries(options: HashMap<String, Any>): Flowable<List<CalendarEntity>>

    /**
     * Загрузить расписание по дате
     *
     * @param date дата расписания
     * @param filter фильтр для расписания
     */
    fun loadSeriesByDate(
        date: String,
        filter: CalendarTypeFilter?
    ): Single<List<CyberMatchCenterFragment.SplitByTournament>>
}
