package cyber.ru

import app.series.ui.SeriesRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Job 6, the match centre's backend call (its screen does not compile yet): one day's series,
 * split by tournament, through SeriesListSplitTournamentByDate.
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
}
