package cyber.ru.series

import android.os.Looper
import app.presenter.SeriesPresenter
import app.series.SeriesModelMapper
import cyber.ru.AppTest
import cyber.ru.Open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.SeriesView

/**
 * Jobs 9, 10 and 14, the series screens' loads through SeriesPresenter (the screens themselves do
 * not compile yet): what each load hands its view, from the replacement server's data.
 */
class SeriesDetailTest : AppTest() {

    private class Shown : SeriesView {
        var details: SeriesModel? = null
        var newSeries: NewSeriesModel? = null
        var error = false
        var serverError = false
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showSeriesDetails(series: SeriesModel) { details = series }
        override fun showNewSeries(series: NewSeriesModel) { newSeries = series }
        override fun showNetworkError() { error = true }
        override fun showServerError() { error = true; serverError = true }
        override fun showUnknownError() { error = true }
        override fun showError() { error = true }
    }

    private fun waitFor(shown: Shown, failureExpected: Boolean = false, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && !shown.error && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(failureExpected, shown.error)
    }

    @Test
    fun liveSeriesByIdShowsTeamsGamesAndTheLocalBookmakersOdds() {
        val shown = Shown()
        SeriesPresenter(SeriesModelMapper(0), shown, Open).loadNewSeries("1006")
        waitFor(shown) { shown.newSeries != null }

        val series = shown.newSeries!!
        assertTrue(series.isLive)
        assertEquals("Aurora Gaming", series.firstTeam!!.name)
        // Two maps so far: the first won by the first team (on Radiant), the second still running.
        assertEquals(2, series.matches.size)
        assertTrue(series.matches[0].firstTeam!!.isWinner)
        assertEquals(5, series.matches[0].firstTeam!!.picks.size)
        assertEquals("BetExample", series.oddLine!!.bookmaker.name)
        assertEquals("1.72", series.oddLine!!.odds!!.firstTeamWin)
    }

    @Test
    fun restSeriesComesWithItsGamesAndItsBookmakerOddsLine() {
        val shown = Shown()
        SeriesPresenter(SeriesModelMapper(0), shown, Open).loadSeries(1006)
        waitFor(shown) { shown.details != null }

        val series = shown.details!!
        assertEquals(2, series.matches.size)
        assertEquals("1.72", series.oddLine!!.odds.firstTeamWin)
        assertEquals("2.10", series.oddLine!!.odds.secondTeamWin)
    }

    @Test
    fun restSeriesTheServerDoesNotKnowShowsTheServerError() {
        val shown = Shown()
        SeriesPresenter(SeriesModelMapper(0), shown, Open).loadSeries(999)
        waitFor(shown, failureExpected = true) { false }

        assertTrue(shown.serverError)
        assertEquals(null, shown.details)
    }
}
