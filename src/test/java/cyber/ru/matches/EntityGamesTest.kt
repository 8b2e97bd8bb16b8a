package cyber.ru.matches

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.FavoritesAdapter
import app.calendar3.LoadingItem
import app.games.TeamGamesFragment
import com.sun.net.httpserver.HttpServer
import cyber.ru.AppTest
import cyber.ru.activities.NewTeamActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.tap
import cyber.ru.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R
import stubs.server.StubServer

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

    /**
     * The list's end fails to load the days before while the server is down; with the server back,
     * the error bar's retry loads them, and the loading row at the list's end goes once they came.
     */
    @Test
    fun retryAfterAFailedEarlierPageLoadsIt() {
        val series = openLiveSeries()
        tap(series.requireViewById(R.id.imgFirstTeam))
        val team = follow<NewTeamActivity>(series)
        clickText(team.window.decorView, "Календарь")
        val page = team.supportFragmentManager.fragments.filterIsInstance<TeamGamesFragment>().single().requireView()
        scrollToText(page, "Red Comet")
        val list = page.requireViewById<RecyclerView>(R.id.rvTournament)
        graphqlDown {
            waitFor {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                shadowOf(Looper.getMainLooper()).idle()
                "Ошибка соединения" in shownTexts(page)
            }
        }
        clickText(page, "Повторить")

        // The loading row (drawn empty in this host, a spinner on a device) ends the list while the
        // page loads.
        val loading = { (list.adapter as FavoritesAdapter).items.last() is LoadingItem }
        waitFor { !loading() }
        assertFalse(loading())
    }

    /** While [block] runs the GraphQL endpoint answers 500, as a server that is down does. */
    private fun graphqlDown(block: () -> Unit) {
        val http = StubServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as HttpServer
        http.createContext("/gql/graphql/") { it.sendResponseHeaders(500, -1); it.close() }
        try {
            block()
        } finally {
            http.removeContext("/gql/graphql/")
        }
    }
}
