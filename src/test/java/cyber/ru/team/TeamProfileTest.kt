package cyber.ru.team

import android.os.Looper
import app.presenter.TeamPresenter
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.model.NewTeamModel
import cyber.ru.model.TeamModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import repository.TeamRepository
import view.TeamView

/**
 * Jobs 19 and 20, the team profiles' loads through TeamPresenter (the screens do not compile yet):
 * what each load hands its view, from the replacement server's data.
 */
class TeamProfileTest : AppTest() {

    private class Shown : TeamView {
        var team: TeamModel? = null
        var newTeam: NewTeamModel? = null
        var loading = false
        var failure: String? = null
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun showTeam(team: TeamModel) { this.team = team }
        override fun showTeam(team: NewTeamModel) { newTeam = team }
        override fun showRetry() { failure = "retry" }
        override fun showInnerError() { failure = "inner" }
    }

    private fun load(call: TeamPresenter.() -> Unit, done: Shown.() -> Boolean): Shown {
        val shown = Shown()
        TeamPresenter(TeamRepository(), Open).apply { view = shown }.call()
        val end = System.currentTimeMillis() + 10000
        while (!(shown.done() && !shown.loading) && shown.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun legacyProfileByIdOrTagShowsTheTeamItsRosterAndItsSeries() {
        val byId = load({ loadTeams(101, 0) }) { team != null }
        val team = byId.team!!
        assertEquals(null, byId.failure)
        assertFalse(byId.loading)
        assertEquals("Aurora Gaming", team.name)
        assertEquals(2101, team.tagId)
        assertEquals("Россия", team.country)
        assertEquals(listOf("Frost", "Blaze", "Rook", "Shade", "Mender"), team.players!!.map { it.nick })
        // The roster tab is handed the players as an ArrayList (TeamActivity casts it).
        assertTrue(team.players is ArrayList)
        assertEquals(listOf(1001, 1003, 1006, 1010), team.series.map { it.id }.sorted())

        // Opened from a tag (an article's chip), the same screen finds the team by its tag id.
        assertEquals("Iron Wolves", load({ loadTeams(0, 2102) }) { team != null }.team!!.name)
    }

    @Test
    fun graphqlProfileShowsTheTeamItsFlagAndLineup() {
        val shown = load({ loadTeamById("104") }) { newTeam != null }
        val team = shown.newTeam!!
        assertFalse(shown.loading)
        assertEquals("Red Comet", team.name)
        assertEquals(2104, team.tagId)
        assertEquals("SE", team.country.single().id)
        assertEquals(listOf("Tail", "Nova", "Orbit", "Dust", "Halo"), team.players.map { it.nick })
        assertEquals("Erik Lindqvist", team.players[0].name)
    }
}
