/*
 * These tests open the Favourites tab of a freshly started app and read its rows through the page
 * helper's shownNames() and ringOf(). Lists arrive from the server after the tab opens, so each
 * check is preceded by waitFor. One test calls startApp a second time to act as the next launch.
 * Another commits preferences before the app starts, so the stored favourite is already in place
 * when the tab loads.
 */
package cyber.ru.favorites

import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.NewTeamActivity
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/**
 * Job 38: the Favourites tab lists the server's teams and players, the stored favourites first and
 * marked; a tap opens the team or tournament; the last sub-tab is remembered.
 */
class FavoritesTabTest : AppTest() {

    @Test
    fun teamsAreListedAndATapOpensTheTeam() {
        val main = startApp().openTab(R.id.tab_favorite_list)
        val favorites = main.favoritesPage()
        waitFor { favorites.shownNames().isNotEmpty() }
        // Only the first four rows are compared, so any further rows from the server do not affect
        // the check; with nothing stored, this is the server's order.
        assertEquals(listOf("Aurora Gaming", "Red Comet", "Iron Wolves", "Polar Bears"), favorites.shownNames().take(4))

        clickText(favorites.root, "Red Comet")
        val team = follow<NewTeamActivity>(main)
        // The opened screen receives the team id as a String extra, "2104" for Red Comet.
        assertEquals("2104", team.intent.getStringExtra("teamId"))
        val name = team.requireViewById<TextView>(R.id.txtName)
        // The name is filled in after the team loads, so the test waits for it before asserting.
        waitFor { name.text.toString() == "Red Comet" }
        assertEquals("Red Comet", name.text.toString())
    }

    @Test
    fun theLastSubTabUsedIsRememberedOnTheNextStart() {
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        clickText(favorites.root, "Игроки")
        waitFor { favorites.shownNames().contains("Frost") }
        assertEquals(listOf("Frost", "Blaze", "Rook"), favorites.shownNames().take(3))

        // The second start acts as the next launch; pager index 1 is the Players sub-tab picked
        // above, and it must already be selected before its rows load.
        val again = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        assertEquals(1, again.root.requireViewById<ViewPager>(R.id.pager).currentItem)
        waitFor { again.shownNames().contains("Frost") }
    }

    @Test
    fun aStoredFavouriteIsFirstAndMarkedAfterARestart() {
        // commit() writes synchronously, so the set is stored before startApp reads it; the test
        // expects id "2103" to be Polar Bears.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putStringSet("teams", setOf("2103")).commit()
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        waitFor { favorites.shownNames().isNotEmpty() }
        assertEquals("Polar Bears", favorites.shownNames().first())
        // ringOf gives the ring drawable's resource id: the active ring marks a stored favourite,
        // the inactive ring any other team.
        assertEquals(R.drawable.favorites_active_ring, favorites.ringOf("Polar Bears"))
        assertEquals(R.drawable.favorites_inactive_ring, favorites.ringOf("Aurora Gaming"))
    }

    @Test
    fun aTournamentRowOpensItsProfile() {
        val main = startApp().openTab(R.id.tab_favorite_list)
        val favorites = main.favoritesPage()
        clickText(favorites.root, "Турниры")
        clickText(favorites.root, "Winter Major")
        val tournament = follow<NewTournamentActivity>(main)
        // findText serves as the assertion that the tournament profile shows this news title.
        findText(tournament.window.decorView, "Iron Wolves прошли в финал нижней сетки")
    }
}
