package app.query

import api.ApiProvider
import calendar.CalendarModel
import io.reactivex.Flowable

/**
 * Asks getBettingOdds for all the ids at once (comma-separated; no particular bookmaker asked
 * for). A series no bookmaker quotes gets a null odds line.
 */
class OddRepositoryImpl : OddRepository {

    override fun getOdds(ids: List<Int>, calendarList: List<CalendarModel>): Flowable<List<CalendarModel>> =
        ApiProvider().api.getBettingOdds(0, ids.joinToString(",")).map { lines ->
            calendarList.forEach { day ->
                day.tournaments.forEach { tournament ->
                    tournament.seriesList.forEach { series ->
                        series.oddLine = lines.firstOrNull { it.seriesId == series.id }
                    }
                }
            }
            calendarList
        }
}
