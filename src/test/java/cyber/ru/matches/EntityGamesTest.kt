package cyber.ru.matches

import app.games.TeamGamesFragment
import cyber.ru.AppTest
import cyber.ru.activities.NewTeamActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 7: a team's Games tab (GraphQL) lists that team's series by day; its end loads earlier days. */
class EntityGamesTest : AppTest() {

    @Test
    fun teamsGamesTabListsItsSeries() {
        val series = openLiveSeries()
        tap(series.requireViewById(R.id.imgFirstTeam))
        val team = follow<NewTeamActivity>(series)
        val root = team.window.decorView
        clickText(root, "Календарь")
        val page = team.supportFragmentManager.fragments.filterIsInstance<TeamGamesFragment>().single().requireView()

        // Aurora Gaming plays Red Comet today (series 1006) and played Iron Wolves yesterday (1003).
        scrollToText(page, "Red Comet")
        // The first load spans four days each way; Storm Riders, five days back (1012), comes as the
        // list's end is reached, under the days shown.
        val older = positionAtEnd(page.requireViewById(R.id.rvTournament), "Storm Riders")
        assertTrue(positionOf(page, "Iron Wolves") < older)
    }
}
