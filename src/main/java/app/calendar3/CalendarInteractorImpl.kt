/*
 * Builds the calendar's flat list of tournament headers, series rows and ads by loading per-day
 * series from a SeriesInteractorImpl and running them through the two mappers. The first loads
 * fetch a nine-day or three-day window around a start timestamp. Paging loads fetch the day just
 * outside the range held in state, and a one-minute poll reloads three days to refresh series rows
 * in place. The current list lives in days, which the poll and updateItem replace under mutex.
 * Each load pipeline pairs its list with the index of the first active group header.
 */
package app.calendar3

import app.calendar.GroupModelDataMapper
import app.calendar.NewGroupModel
import app.common.AppUtils
import app.common.toSortedSingle
import app.games.CalendarTypeFilter
import app.model.NativeAdModel
import app.series.ui.SeriesInteractor
import app.series.ui.SeriesInteractorImpl
import calendar.child.NewChildModel
import calendar.child.ChildModelDataMapper
import calendar.state.DateRangeState
import cyber.ru.App
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.cyber.R
import ui.feedback.Direction
import java.util.Date
import java.util.concurrent.TimeUnit

class CalendarInteractorImpl : FavoritesView {

    /**
     * Captured once at construction, so every unfiltered day offset is measured from this moment,
     * even on a long-lived instance.
     */
    internal val startTime = Date().time
    private val repository: SeriesInteractor = SeriesInteractorImpl(AppUtils.formatIsoDate(startTime))
    private val itemMapper = GroupModelDataMapper(App.instance.apiClient)
    private val adapterMapper = ChildModelDataMapper(App.instance.apiClient)
    /**
     * Guards days; it is taken inside runBlocking, so the calling thread blocks until the lock is
     * free.
     */
    internal val mutex = Mutex()

    @JvmField
    internal var state = DateRangeState()
    /**
     * The list last published under mutex, made of group headers, series rows and ad models.
     */
    internal var days: List<Any> = emptyList()

    override fun updateItem(id: String, ad: NativeAdModel) {
        runBlocking {
            mutex.withLock {
                val newDays = days.toMutableList()
                // Only an ad already in the list with the same id is replaced; an unknown id
                // leaves days untouched. A copy is edited and then assigned, so a holder of the
                // old list never sees it change.
                val index = newDays.indexOfFirst { it is NativeAdModel && it.id == id }
                if (index != -1) {
                    newDays[index] = ad
                    days = newDays
                }
            }
        }
    }

    // Every minute reloads yesterday, today and tomorrow and replaces the matching series items
    override fun observeItems(): Observable<Pair<List<Any>, Int>> {
        val scheduler = Schedulers.io()
        // The first tick fires 60 s after subscription rather than at once, then every 60 s; with
        // flatMap, a slow reload can overlap the next tick.
        return Observable.interval(60, 60, TimeUnit.SECONDS)
                .flatMap {
                    // Emits only when all three days have loaded and keeps the yesterday, today,
                    // tomorrow order; an error in any one fails that tick's reload.
                    Single.zip(
                            loadDaysBefore(1).subscribeOn(scheduler),
                            loadToday().subscribeOn(scheduler),
                            loadDaysAfter(1).subscribeOn(scheduler)
                    ) { yesterdayCalendarList, todayCalendarList, tomorrowCalendarList ->
                        val result = ArrayList<Any>()
                        appendDays(result, yesterdayCalendarList)
                        appendDays(result, todayCalendarList)
                        appendDays(result, tomorrowCalendarList)
                        result.toList()
                    }
                    .map {
                        runBlocking {
                            mutex.withLock {
                                val newDays = days.toMutableList()
                                it.forEach { item ->
                                    when (item) {
                                        is NewChildModel -> {
                                            // Rows are matched by series id. A series not already
                                            // in days is dropped, so the poll refreshes rows that
                                            // are already shown but never adds or reorders them.
                                            val index = newDays.indexOfFirst { it is NewChildModel && it.series.id == item.series.id }
                                            if (index != -1) {
                                                newDays[index] = item
                                            }
                                        }
                                    }
                                }

                                days = newDays
                                newDays
                            }
                        }
                    }
                    .map { items ->
                        val todayIndex = findTodayIndex(items)
                        Pair(items, todayIndex)
                    }
                    .toObservable()
                    .subscribeOn(scheduler)
                }
    }

    override fun loadTournaments(filter: CalendarTypeFilter): Single<Pair<List<Any>, Int>> {
        // Offsets run from 4 days before to 4 days after, giving nine days centred on the filter's
        // start timestamp or on startTime.
        val first = loadDaysBefore(4, filter)
        val second = loadDaysBefore(3, filter)
        val third = loadDaysBefore(2, filter)
        val fourth = loadDaysBefore(1, filter)
        val fifth = loadToday(filter)
        val sixth = loadDaysAfter(1, filter)
        val seventh = loadDaysAfter(2, filter)
        val eight = loadDaysAfter(3, filter)
        val nine = loadDaysAfter(4, filter)
        // Emits once all nine day requests succeed, and an error in any one of them fails the
        // whole load.
        return Single.zip(
                first, second, third, fourth, fifth, sixth, seventh, eight, nine,
                CalendarListsMerger(this))
                .map(LoadTypeFirstDataFunction(this))
                .map(ListWithPositionMapper(this))
                .doOnSubscribe(MarkLoadingStartAction(this))
                .doFinally(LoadingDoneAction(this))
    }

    override fun isFavoritesEmpty(): Boolean {
        return state.hasPrevious
    }

    override fun loadSeries(): Single<Pair<List<Any>, Int>> {
        val prevDay = loadDaysBefore(1).toSortedSingle()
        val today = loadToday().toSortedSingle()
        val nextDay = loadDaysAfter(1).toSortedSingle()
        return Single.zip(prevDay, today, nextDay, ThreeDayListCombiner(this))
                .map(MainDataLoader(this))
                .map(ListWithPositionMapper(this))
                .doOnSubscribe(MarkLoadingStartAction(this))
                .doFinally(LoadingDoneAction(this))
    }

    override fun loadTeams(direction: Direction, filterType: CalendarTypeFilter?): Single<Pair<List<Any>, Int>> {
        // Fetches only the single day next to the loaded range in the given direction.
        return repository.loadSeriesByDate(getAdjacentDate(direction), filterType)
                .doOnSubscribe(MarkLoadingStartAction(this))
                .map(CalendarListBuilder(this))
                .map(LoadMoreLambda(this, direction, filterType))
                .map(ListWithPositionMapper(this))
                .doFinally(LoadingDoneAction(this))
    }

    override fun isLoading(): Boolean {
        return state.loading
    }

    override fun isRefreshing(): Boolean {
        return state.hasNext
    }

    /**
     * Builds the paging label: the adjacent date is parsed as yyyy-MM-dd and formatted as day
     * number and month name. If parsing yields null, the plain load_more text is used instead.
     */
    override fun getTeamName(direction: Direction): String {
        val sdf = AppUtils.dateFormat
        // AppUtils.dateFormat is shared and this leaves its pattern at d MMMM, so every user must
        // apply its own pattern first, as getAdjacentDate does.
        sdf.applyPattern("yyyy-MM-dd")
        val date = sdf.parse(getAdjacentDate(direction))
        sdf.applyPattern("d MMMM")
        val nextDate = if (date != null) sdf.format(date) else null
        return when {
            nextDate.isNullOrEmpty() -> App.instance.apiClient.getString(R.string.load_more)
            else -> App.instance.apiClient.formatString(R.string.load_more_date, nextDate)
        }
    }

    /**
     * NEXT gives the day after state.endDate and PREV the day before state.startDate; if parsing
     * yields null, the boundary string itself comes back.
     */
    internal fun getAdjacentDate(direction: Direction): String {
        val dateFormat = AppUtils.dateFormat
        dateFormat.applyPattern("yyyy-MM-dd")
        return when (direction) {
            Direction.NEXT -> {
                var stringDate = state.endDate
                val date = dateFormat.parse(stringDate)
                if (date != null) {
                    // Because a whole day of milliseconds is added rather than a day-of-month
                    // field, the last day of a month rolls over to the 1st of the next month.
                    date.time += TimeUnit.DAYS.toMillis(1)
                    stringDate = dateFormat.format(date)
                }
                stringDate
            }
            Direction.PREV -> {
                var stringDate = state.startDate
                val date = dateFormat.parse(stringDate)
                if (date != null) {
                    date.time -= TimeUnit.DAYS.toMillis(1)
                    stringDate = dateFormat.format(date)
                }
                stringDate
            }
        }
    }

    private fun loadToday(filterType: CalendarTypeFilter? = null): Single<List<DayItem>> {
        // A filter's own start timestamp overrides the construction time.
        val startTime = filterType?.startTimestamp ?: this.startTime
        return repository.loadSeriesByDate(AppUtils.formatIsoDate(startTime), filterType)
    }

    private fun loadDaysAfter(days: Long, filterType: CalendarTypeFilter? = null): Single<List<DayItem>> {
        val startTime = filterType?.startTimestamp ?: this.startTime
        // For example, days = 1 adds 86,400,000 ms.
        val time = startTime + TimeUnit.DAYS.toMillis(days)
        return repository.loadSeriesByDate(AppUtils.formatIsoDate(time), filterType)
    }

    private fun loadDaysBefore(days: Long, filterType: CalendarTypeFilter? = null): Single<List<DayItem>> {
        val startTime = filterType?.startTimestamp ?: this.startTime
        val date = startTime - TimeUnit.DAYS.toMillis(days)
        return repository.loadSeriesByDate(AppUtils.formatIsoDate(date), filterType)
    }

    /**
     * Each DayItem of one day becomes a group header followed by its series rows. Only the first
     * header gets the date (takeIf passes null for index > 0), so a day with three tournaments
     * shows its date label once.
     */
    internal fun appendDays(result: ArrayList<Any>, list: List<DayItem>) {
        list.forEachIndexed { index, dayItem ->
            val tournament = dayItem.tournament
            val groupModel = itemMapper.map(tournament, dayItem.date.takeIf { index == 0 })
            result.apply {
                add(groupModel)
                addAll(adapterMapper.map(dayItem.series))
            }
        }
    }

    companion object {
        /**
         * Scans in order and returns the position of the first active NewGroupModel, or -1 if
         * there is none; for [inactive header, row, active header] the result is 2.
         */
        fun findTodayIndex(result: List<Any>): Int {
            var index = 0
            for (item in result) {
                if (item is NewGroupModel && item.isActive) {
                    return index
                }
                index++
            }

            return -1
        }
    }

}
