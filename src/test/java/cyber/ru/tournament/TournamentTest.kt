package cyber.ru.tournament

import af.TournamentView
import android.os.Looper
import android.util.SparseArray
import app.model.NewTourneyModel
import app.model.TourneyModel
import app.presenter.DataMapper
import app.presenter.LeaguePresenter
import bracket.BracketPresenter
import bracket.BracketView
import bracket.GridMode
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.model.TournamentGrid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 16, 17 and 18, the tournament profiles' and the bracket's loads through their presenters
 * (the screens wait on other areas' classes): what each load hands its view, from the replacement
 * server's data.
 */
class TournamentTest : AppTest() {

    private class Shown : TournamentView, BracketView {
        var tournament: TourneyModel? = null
        var league: NewTourneyModel? = null
        var grids: SparseArray<ArrayList<TournamentGrid>>? = null
        var mode: GridMode? = null
        var failure: String? = null
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showErrorState() { failure = "no connection" }
        override fun showServerError() { failure = "server" }
        override fun onTournamentLoaded(tournament: TourneyModel) { this.tournament = tournament }
        override fun showTournament(tournament: NewTourneyModel) { league = tournament }
        override fun showBracket(grids: SparseArray<ArrayList<TournamentGrid>>, mode: GridMode) { this.grids = grids; this.mode = mode }
        override fun showError() { failure = "error" }
        override fun showNetworkError() { failure = "network" }
    }

    private fun waitFor(shown: Shown, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && shown.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun legacyProfileShowsTheTournamentItsFlagSeriesAndBracket() {
        val shown = Shown()
        LeaguePresenter(DataMapper(), Open).apply { view = shown }.loadTeamStats(301, 0)
        waitFor(shown) { shown.tournament != null }

        val tournament = shown.tournament!!
        assertEquals("Winter Major", tournament.name)
        assertEquals(4301, tournament.tagId)
        assertEquals("Швеция", tournament.flags.single().country)
        assertTrue(tournament.haveBracket)
        assertEquals(listOf(1003, 1004, 1005, 1006, 1007, 1008), tournament.seriesList.map { it.id }.sorted())
    }

    @Test
    fun legacyProfileOfAnUnknownTournamentIsAServerError() {
        val shown = Shown()
        LeaguePresenter(DataMapper(), Open).apply { view = shown }.loadTeamStats(999, 0)
        waitFor(shown) { false }

        assertEquals("server", shown.failure)
        assertEquals(null, shown.tournament)
    }

    @Test
    fun graphqlProfileShowsTheLeagueWithItsTagCountryAndDates() {
        val shown = Shown()
        LeaguePresenter(DataMapper(), Open).apply { view = shown }.loadLeague("302")
        waitFor(shown) { shown.league != null }

        val league = shown.league!!
        assertEquals("Autumn League", league.name)
        assertEquals(4302, league.tagId)
        assertEquals("RU", league.flags.single().id)
        assertTrue(league.start!! < league.finish!!)
    }

    @Test
    fun bracketHasLosersWinnersAndFinalGridsWithTheWinnersBracketLoserMarked() {
        val shown = Shown()
        BracketPresenter(Open, shown).loadBracket(301)
        waitFor(shown) { shown.grids != null }

        val grids = shown.grids!!
        assertEquals(GridMode.DOUBLE, shown.mode)
        val winners = grids[1]
        assertEquals(listOf("Полуфиналы верхней сетки", "Финал верхней сетки"), winners.map { it.stage.title })
        assertEquals(listOf(1003, 1004), winners[0].seriesList.map { it.id })
        // Series 1005 opens the losers bracket with the team that lost the upper semi-final 1003.
        val losersFirst = grids[0][0].seriesList.single()
        assertEquals(1005, losersFirst.id)
        assertTrue(losersFirst.isFromWinners)
        assertEquals("Гранд-финал", grids[2].single().stage.title)
    }
}
