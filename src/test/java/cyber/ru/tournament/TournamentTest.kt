/*
 * Each test starts the app with startApp and moves through it by taps, with follow returning the
 * activity that each tap opened. Each test then uses findText to check texts on the reached
 * screen. Two tests share openLegacyFromArticle, and the bracket test goes one step further to the
 * grid screen. The last test builds the legacy profile directly from an intent with an unknown id
 * and waits for the error toast.
 */
package cyber.ru.tournament

import android.content.Intent
import android.view.View
import android.widget.TextView
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.clickText
import cyber.ru.currentPage
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.rowOf
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/**
 * Jobs 16, 17 and 18: the tournament profiles, legacy (from an article's tag) and GraphQL (from
 * the Matches tab's group header), and the legacy profile's bracket.
 */
class TournamentTest : AppTest() {

    /**
     * Goes from the main feed to the article, then taps the article's "Winter Major" tag; follow's
     * type is inferred from the return type, so the tag must open a TournamentActivity.
     */
    private fun openLegacyFromArticle(): TournamentActivity {
        val main = startApp()
        clickText(main.window.decorView, "Iron Wolves прошли в финал нижней сетки")
        val article = follow<FeedActivity>(main)
        clickText(article.window.decorView, "Winter Major")
        return follow(article)
    }

    @Test
    fun articleTagOpensTheLegacyTournamentProfileWithItsNews() {
        val tournament = openLegacyFromArticle()
        val root = tournament.window.decorView
        findText(root, "Winter Major")
        findText(root, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        findText(root, tournament.getString(R.string.calendar))
    }

    @Test
    fun matchesGroupHeaderOpensTheGraphqlTournamentProfileWithItsNews() {
        val main = startApp().openTab(R.id.tab_match_list)
        // The click searches only main.currentPage(), the Matches tab just opened, for the group
        // header.
        clickText(main.currentPage(), "Winter Major")
        val tournament = follow<NewTournamentActivity>(main)
        val root = tournament.window.decorView
        findText(root, "Winter Major")
        findText(root, "Iron Wolves прошли в финал нижней сетки")
    }

    @Test
    fun bracketButtonShowsTheLosersGridFirstThenTheWinners() {
        val tournament = openLegacyFromArticle()
        findText(tournament.window.decorView, "Winter Major")
        tournament.requireViewById<View>(R.id.imgBracket).performClick()
        val grid = follow<TournamentGridActivity>(tournament)
        val root = grid.window.decorView
        // No tab is tapped before this, so finding a losers' round shows that the grid opens on
        // the losers' bracket.
        findText(root, "Первый раунд нижней сетки")
        // The shown round's card reads: both teams' names and scores at full line height.
        val card = rowOf(findText(root, "Iron Wolves"))
        val texts = listOf(R.id.ltHomeTeam, R.id.ltAwayTeam).flatMap { team ->
            listOf(R.id.txtTeam, R.id.txtTeamScore).map { card.requireViewById<View>(team).requireViewById<TextView>(it) }
        }
        // flatMap goes team by team, name then score, so the order is home name, home score, away
        // name, away score: "Iron Wolves" 2, "Polar Bears" 0.
        assertEquals(listOf("Iron Wolves", "2", "Polar Bears", "0"), texts.map { it.text.toString() })
        // A text laid out shorter than one line would be clipped.
        assertTrue(texts.all { it.height >= it.lineHeight })
        clickText(root, grid.getString(R.string.tournament_grid_winners))
        findText(root, "Полуфиналы верхней сетки")
    }

    @Test
    fun legacyProfileOfATournamentTheServerDoesNotKnowSaysSo() {
        val main = startApp()
        // Clears toasts from the app start, so only a toast raised by the profile below ends the
        // wait.
        ShadowToast.reset()
        // Opened as a preview's league link opens it, for a tournament the server has no more.
        val intent = Intent(main, TournamentActivity::class.java).putExtra("tournamentId", 999)
        // setup() runs the activity through create, start and resume, which starts the profile's
        // load for id 999.
        val tournament = Robolectric.buildActivity(TournamentActivity::class.java, intent).setup().get()
        cyber.ru.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(tournament.getString(R.string.inner_error), ShadowToast.getTextOfLatestToast())
    }
}
