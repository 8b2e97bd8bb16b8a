/*
 * Builds one flat list for a calendar screen from the series interactor's days, with a GroupModel
 * header for each tournament followed by a ChildModel for each of its series. loadCalendar first
 * gathers every series id, has the odds repository attach odds on the IO scheduler, and then maps
 * each day's tournaments into display models. The group mapper's calendar and todayIndex carry
 * state across emissions and calls, so a result can depend on earlier loads.
 */
package app.calendar2

import app.calendar.GroupModel
import app.calendar.GroupModelDataMapper
import calendar.child.ChildModel
import calendar.child.ChildModelDataMapper
import app.common.AppUtils
import app.query.OddRepository
import app.query.OddRepositoryImpl
import app.series.ui.SeriesInteractor
import app.series.ui.SeriesInteractorImpl
import cyber.ru.App
import cyber.ru.series.SeriesModel
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import ru.cyber.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import app.common.AppUtils as DateUtils

/**
 * today is formatted as yyyyMMdd once, when the instance is built, and is compared as a string
 * with each day's date; the default series interactor gets the same value.
 */
internal data class CalendarInteractorImpl(
        private val today: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(Date().time)),
        private val seriesInteractor: SeriesInteractor = SeriesInteractorImpl(today),
        private val oddRepository: OddRepository = OddRepositoryImpl(),
        private val groupModelDataMapper: GroupModelDataMapper = GroupModelDataMapper(App.instance.apiClient),
        private val childModelDataMapper: ChildModelDataMapper = ChildModelDataMapper(App.instance.apiClient)
) : CalendarSource {

    /**
     * Position in the emitted list of the first header whose tournament is today's. It stays -1
     * until one is found and is never reset, so later loads keep the first value.
     */
    var todayIndex: Int = -1

    override fun loadCalendar(parameters: HashMap<*, *>): Flowable<*> {
        val isFuture = false
        // The parameters are cast unchecked to string keys. switchMap drops a pending odds request
        // when the series source emits again.
        return seriesInteractor.loadSeries(parameters as HashMap<String, Any>)
                .switchMap { calendarList ->
                    val ids = ArrayList<Int>()
                    calendarList.forEach { calendarModel ->
                        calendarModel.tournaments.forEach {
                            if (isFuture) {
                                val list = ArrayList<SeriesModel>()
                                it.seriesList.forEach { seriesModel ->
                                    if (seriesModel.isLive || AppUtils.hasNoTeamPreviews(seriesModel)) {
                                        list.add(seriesModel)
                                    }
                                }
                            }

                            // Ids are gathered across all days and tournaments, so odds come from
                            // a single repository call.
                            ids.addAll(it.seriesList
                                    .map { series -> series.id })
                        }
                    }
                    oddRepository.getOdds(ids, calendarList)
                            .subscribeOn(Schedulers.io())
                }
                .map { calendarList ->
                    val collection = ArrayList<Any>()
                    calendarList.forEach { calendarModel ->
                        calendarModel.tournaments.forEachIndexed { tournamentIndex, tournamentModel ->
                            if (calendarModel.date == today) {
                                tournamentModel.active = true
                            }
                            // Only the first tournament of a day carries the date as its label, so
                            // later tournaments that day get headers with a null day and title.
                            tournamentModel.label = if (tournamentIndex == 0) calendarModel.date else null
                            tournamentModel.seriesList.forEach { team -> team.date = calendarModel.date }

                            // Group header: day of month, then weekday name for upcoming days of the week or month name otherwise
                            val label = tournamentModel.label
                            // The last two characters of a yyyyMMdd label are the day of the
                            // month, so a label ending in 0915 gives "15".
                            val day = if (label != null) label.substring(label.length - 2, label.length) else null
                            val title = if (label != null) {
                                val format = AppUtils.dateFormat
                                format.applyPattern("yyyyMMdd")
                                val date = format.parse(label)
                                // A date gets a weekday name only if it is later than the mapper's
                                // calendar time and in the current week. The calendar is then
                                // moved to that date, so a date not after the last named one falls
                                // back to the month name.
                                if (date != null && date > groupModelDataMapper.calendar.time && AppUtils.isSameWeek(date)) {
                                    groupModelDataMapper.calendar.time = date
                                    format.applyPattern("EEE")
                                    format.format(date).toString()
                                } else {
                                    val months = groupModelDataMapper.resourceManager.getStringArray2()
                                    // The fifth and sixth characters are the month number, so "09"
                                    // picks index 8 of the month array.
                                    months[Integer.valueOf(label.substring(label.length - 4, label.length - 2)) - 1]
                                }
                            } else null
                            val color = if (tournamentModel.active) {
                                groupModelDataMapper.resourceManager.getCount()
                            } else {
                                val theme = if (App.instance.nightMode) R.style.AppCompatAppTheme_Night
                                else R.style.AppCompatAppTheme
                                groupModelDataMapper.resourceManager.getResolvedId(theme)
                            }
                            collection.add(GroupModel(tournamentModel, day, title, color))

                            val childModels = tournamentModel.seriesList.map { model ->
                                val resourceProvider = childModelDataMapper.resourceManager
                                val placeholder = resourceProvider.getDrawable(R.drawable.placeholder_team)
                                // Bounds the placeholder to a square of logoSize on each side.
                                placeholder?.setBounds(0, 0, childModelDataMapper.logoSize, childModelDataMapper.logoSize)
                                val iconSize = childModelDataMapper.logoSize
                                val background = resourceProvider.getDrawable(
                                        if (App.instance.nightMode) R.drawable.card_match_black
                                        else R.drawable.card_match_white)
                                val score1 = model.firstTeam?.wins
                                val score2 = model.secondTeam?.wins
                                // A score string is built only when both teams report wins.
                                val score = if (score1 != null && score2 != null) {
                                    resourceProvider.formatString(R.string.score, score1, score2)
                                } else null
                                val startTime = model.start
                                // Live series show the live label in place of a time, and series
                                // with no start show an empty string.
                                val time = if (model.isLive) {
                                    resourceProvider.getString(R.string.live)
                                } else if (startTime != null) DateUtils.formatTime(startTime) else ""
                                val timeColor = childModelDataMapper.getThemeResource(model.isLive)
                                // The icon is set only for series with video, using the active
                                // variant while live.
                                val videoIcon = if (model.isVideo) {
                                    resourceProvider.getDrawable(
                                            if (model.isLive) R.drawable.ic_video_active
                                            else R.drawable.ic_video_inactive)
                                } else null
                                ChildModel(model, placeholder, iconSize, background, score, time, timeColor, videoIcon,
                                        AppUtils.hasNoTeamPreviews(model))
                            }
                            collection.addAll(childModels)
                        }
                    }
                    // The first active header sets todayIndex only while it is still -1.
                    collection.forEachIndexed { index, obj ->
                        if (obj is GroupModel && obj.tournament.active && todayIndex == -1) {
                            todayIndex = index
                        }
                    }
                    collection
                }
    }
}
