/*
 * Turns repository results into UI models: loadSeries maps calendar entities through the host's
 * tournament mapper, while loadSeriesByDate builds one day item per tournament group returned for
 * a date. Each group's series are converted with the mappers exposed by the calendar mapper's
 * series mapper, and a tournament is marked active only when the requested date string equals the
 * stored today string.
 */
package app.series.ui

import app.calendar3.DayItem
import app.calendar3.SeriesModel2
import app.calendar3.TournamentModel
import calendar.CalendarHost
import app.games.CalendarTypeFilter
import io.reactivex.Single
import java.util.HashMap
import mappers.NewCalendarMapper
import utils.toStatus

/**
 * The defaults build their own repository and mappers, so only the today string must be supplied;
 * as a data class, equality compares all four properties.
 */
data class SeriesInteractorImpl(
    private val todayDateFormat: String,
    private val repository: SeriesRepository = SeriesRepositoryImpl(),
    private val mapper: CalendarHost = CalendarHost(),
    private val newCalendarMapper: NewCalendarMapper = NewCalendarMapper()
) : SeriesInteractor {

    override fun loadSeries(options: HashMap<String, Any>) = repository.loadSeries(options)
        .map(EntityMapperFunction(mapper))

    override fun loadSeriesByDate(
        date: String,
        filter: CalendarTypeFilter?
    ): Single<List<DayItem>> = repository.loadSeriesByDate(date, filter)
        .map { seriesListSplitTournament ->
            with(newCalendarMapper.seriesMapper) {
                // The index is ignored, so this acts as a plain map over the tournament groups.
                seriesListSplitTournament.mapIndexed { _, data ->
                    DayItem(
                        date = date, tournament = data.tournament.fragments.dotaLeagueFragment.let {
                            with(it) {
                                TournamentModel(
                                    id = id,
                                    oldTagId = ubersetzer.sportsTag,
                                    title = title,
                                    isActive = date == todayDateFormat
                                )
                            }
                        }, series = data.series.map { series ->
                            series.fragments.dotaSeriesFragment.let {
                                with(it) {
                                    // start becomes null when absent or when its string form is
                                    // not a whole number, for example "12.5" gives null.
                                    SeriesModel2(
                                        id = id,
                                        chatId = chat.id,
                                        start = start?.toString()?.toLongOrNull(),
                                        status = try {
                                            // If converting the status name throws anything, the
                                            // status falls back to 1.
                                            status.name.toStatus()
                                        } catch (e: Throwable) {
                                            1
                                        },
                                        streamList = lineupMapper.map(streams),
                                        firstTeam = teamMapper.map(team1?.fragments?.dotaSeriesTeamFragment),
                                        secondTeam = teamMapper.map(team2?.fragments?.dotaSeriesTeamFragment),
                                        oddLine = oddLineMapper.toOddLineModel(
                                            placementOdds.firstOrNull()?.fragments?.oddsFragment
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
}
