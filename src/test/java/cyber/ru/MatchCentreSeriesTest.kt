package cyber.ru

import app.calendar.NewGroupModel
import app.calendar3.CalendarInteractorImpl
import app.series.ui.SeriesRepositoryImpl
import calendar.child.NewChildModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Job 6, the match centre's backend call (its screen does not compile yet): one day's series,
 * split by tournament, through SeriesListSplitTournamentByDate; and the rows the calendar builds
 * from yesterday, today and tomorrow.
 */
class MatchCentreSeriesTest : AppTest() {

    @Test
    fun dayOfALiveSeriesComesGroupedByTournamentWithTeamsAndOdds() {
        // Series 1007 of the data set started 25 minutes ago, so its day is that of this moment.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(25)))

        val groups = SeriesRepositoryImpl().loadSeriesByDate(day, null).blockingGet()

        val major = groups.single { it.tournament.fragments.dotaLeagueFragment.title == "Winter Major" }
        val series = major.series.map { it.fragments.dotaSeriesFragment }.single { it.id == "1007" }
        assertEquals("Night Owls", series.team1!!.fragments.dotaSeriesTeamFragment.team.fragments.zenveRiaTeamFragment.name)
        assertEquals("Storm Riders", series.team2!!.fragments.dotaSeriesTeamFragment.team.fragments.zenveRiaTeamFragment.name)
        // The device is in RU (get_geo), where BetExample places its line.
        assertEquals("BetExample", series.placementOdds.single().fragments.oddsFragment.bookmaker.name)
    }

    @Test
    fun calendarRowsStartAtTodaysFirstTournamentWithItsSeries() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(25)))

        val (rows, todayIndex) = CalendarInteractorImpl().loadSeries().blockingGet()

        // The list opens on today's first tournament group, headed by the day of the month.
        val group = rows[todayIndex] as NewGroupModel
        assertTrue(group.isActive)
        assertEquals(today.takeLast(2), group.dailyText)
        val major = rows.indexOfFirst { it is NewGroupModel && it.isActive && it.tournamentName == "Winter Major" }
        val live = rows.drop(major + 1).takeWhile { it !is NewGroupModel }
            .filterIsInstance<NewChildModel>().single { it.series.id == "1007" }
        assertEquals("Night Owls", live.series.firstTeam!!.team!!.name)
        assertEquals("Storm Riders", live.series.secondTeam!!.team!!.name)
    }
}
