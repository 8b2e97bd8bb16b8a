/*
 * These tests type into a FloatingSearchView and check that the list shows only the matching
 * names, or every name again once the query is cleared. The search covers whichever sub-tab is
 * showing, so switching to Players before typing searches players. The onboarding test starts from
 * the splash screen with the launcher intent. It then goes two slides forward to reach the teams
 * slide and runs the same search on that slide's list.
 */
package cyber.ru.favorites

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.TabPagerAdapter
import cyber.ru.activities.OnboardingActivity
import cyber.ru.activities.SplashActivity
import cyber.ru.follow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.arlib.floatingsearchview.FloatingSearchView
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/**
 * Job 40: typing in the Favourites search finds the shown sub-tab's tags through the server's
 * search, and clearing it lists them all again; the onboarding's teams slide searches the same way.
 */
class TagSearchTest : AppTest() {

    /**
     * Focuses the search first so the view is in its search state, then sets the library's inner
     * text field directly. Setting that field stands for the user typing the query.
     */
    private fun FloatingSearchView.type(text: String) {
        setSearchFocused(true)
        requireViewById<EditText>(com.arlib.floatingsearchview.R.id.search_bar_text).setText(text)
    }

    @Test
    fun typedNameFindsTheTeamAndAClearedQueryListsAllAgain() {
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        // Waiting for more than one name first means a later single-name result proves the query
        // filtered the list.
        waitFor { favorites.shownNames().size > 1 }
        val search = favorites.root.requireViewById<FloatingSearchView>(R.id.vSearch)

        // "wol" is a lower-case fragment that, among the listed teams, matches only "Iron Wolves".
        search.type("wol")
        waitFor { favorites.shownNames() == listOf("Iron Wolves") }
        assertEquals(listOf("Iron Wolves"), favorites.shownNames())

        // An empty query brings back the full list, starting with Aurora Gaming as before.
        search.type("")
        waitFor { favorites.shownNames().size > 1 }
        assertEquals("Aurora Gaming", favorites.shownNames().first())
    }

    @Test
    fun searchOnThePlayersSubTabFindsPlayers() {
        val favorites = startApp().openTab(R.id.tab_favorite_list).favoritesPage()
        clickText(favorites.root, "Игроки")
        waitFor { favorites.shownNames().contains("Frost") }
        // With the Players sub-tab shown, the same search box returns players, so "blaz" leaves
        // only Blaze.
        favorites.root.requireViewById<FloatingSearchView>(R.id.vSearch).type("blaz")
        waitFor { favorites.shownNames() == listOf("Blaze") }
        assertEquals(listOf("Blaze"), favorites.shownNames())
    }

    @Test
    fun onboardingTeamsSlideSearchFindsTheTeam() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher's intent and setup() take the splash screen through create, start and
        // resume, as a real launch would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val tour = follow<OnboardingActivity>(splash)
        val next = tour.requireViewById<View>(R.id.tsNext)
        next.performClick()
        // Two Next taps move the tour from slide 0 to slide 2, the teams slide.
        next.performClick()
        // Idling the main looper for a second lets the pager finish its delayed scroll before the
        // index is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = tour.requireViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.currentItem)
        // requireView throws if slide 2's fragment has no view yet, so this also checks that the
        // slide was built.
        val slide = (pager.adapter as TabPagerAdapter).getItem(2).requireView()
        val list = slide.requireViewById<RecyclerView>(R.id.rvTeams)
        waitFor { list.names().size > 1 }
        assertEquals("Aurora Gaming", list.names().first())

        slide.requireViewById<FloatingSearchView>(R.id.svTeam).type("wol")
        waitFor { list.names() == listOf("Iron Wolves") }
        assertEquals(listOf("Iron Wolves"), list.names())
    }
}
