/*
 * Tests the star on a team screen opened from the Favourites tab in three states: logged out,
 * logged in with a server session, and a stored user whose server session does not exist. Each
 * test writes a push token into the default shared preferences, opens the team with openTeam,
 * clicks the star, and reads the star's drawable resource back through Robolectric's shadow. Push
 * calls are read from the test server's record by index, counted from the size of that record
 * before the first click.
 */
package cyber.ru.favorites

import android.widget.ImageView
import androidx.preference.PreferenceManager
import api.ApiProvider
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.activities.NewTeamActivity
import cyber.ru.back
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/**
 * Job 39: the star on a team's profile, opened from the Favourites tab. Logged out, the app
 * subscribes the push token to the team; logged in, it saves the favourite on the account.
 */
class FavoriteToggleTest : AppTest() {

    /**
     * createdFromResId gives the resource id the drawable was loaded from, so it can be compared
     * with R.drawable ids.
     */
    private fun iconOf(image: ImageView) = shadowOf(image.drawable).createdFromResId

    /**
     * Kept as a field because the logged-in test returns to this activity with back after leaving
     * the team screen.
     */
    private lateinit var main: MainActivity

    /** Opens [team] from the Favourites tab and returns its screen and star, once the team is shown. */
    private fun openTeam(team: String): Pair<NewTeamActivity, ImageView> {
        // The favourites list loads asynchronously, so the test waits until the team's name is
        // shown before clicking it.
        main = startApp().openTab(R.id.tab_favorite_list)
        val favorites = main.favoritesPage()
        waitFor { favorites.shownNames().contains(team) }
        clickText(favorites.root, team)
        val screen = follow<NewTeamActivity>(main)
        // Waits for teamNumber so that the star acts on a loaded team.
        waitFor { screen.teamNumber != null }
        return screen to screen.requireViewById(R.id.imgFavorites)
    }

    @Test
    fun loggedOutStarSubscribesThePushTokenAndTogglesBack() {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("token", "push-39").commit()
        val (screen, star) = openTeam("Polar Bears")
        // Calls recorded before the click are skipped. For example, with 2 earlier push calls,
        // subscribe is at index 2 and unsubscribe at index 3.
        val before = server.received("push").size

        star.performClick()
        waitFor { iconOf(star) == R.drawable.ic_favorites_active }
        assertEquals(R.drawable.ic_favorites_active, iconOf(star))
        assertEquals("subscribe", server.received("push")[before]["call"])
        assertEquals("push-39", (server.received("push")[before]["body"] as Map<*, *>)["token"])

        star.performClick()
        waitFor { iconOf(star) == R.drawable.ic_favorites_light }
        assertEquals(R.drawable.ic_favorites_light, iconOf(star))
        assertEquals("unsubscribe", server.received("push")[before + 1]["call"])
        // After the second click the team is no longer a favourite.
        assertTrue(!screen.isFavorite(2103, null))
    }

    @Test
    fun loggedInStarSavesTheFavouriteOnTheAccount() {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("token", "push-39b").commit()
        // Logging in through the API gives the server a session, and setUser makes the app treat
        // itself as logged in.
        ApiProvider().api.login("critic@example.com", "critic123", 1).blockingFirst()
        App.instance.preferences.setUser("{\"id\":9003,\"nick\":\"Критик\"}")
        val (screen, star) = openTeam("Night Owls")

        star.performClick()
        waitFor { iconOf(star) == R.drawable.ic_favorites_active }
        assertEquals(R.drawable.ic_favorites_active, iconOf(star))
        assertTrue(screen.isFavorite(2105, null))
        // Reads the account's favourites back from the server to show that the star reached it.
        val favs = ApiProvider().api.getFavTags(9003, 10, 0).blockingFirst().data!!
        assertTrue(favs.any { it.tagId == 2105 })

        // Back on the Favourites tab, the team is marked.
        back(screen, main)
        assertEquals(R.drawable.favorites_active_ring, main.favoritesPage().ringOf("Night Owls"))
    }

    @Test
    fun starOfAUserWhoseSessionIsGoneChangesNothing() {
        // The app thinks it is logged in, but the server has no session.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("token", "push-39c").commit()
        App.instance.preferences.setUser("{\"id\":9003,\"nick\":\"Критик\"}")
        val (screen, star) = openTeam("Iron Wolves")

        star.performClick()
        // No state change is expected, so the test waits a fixed second of wall time and then
        // checks that the star is still light.
        val settle = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settle }
        assertEquals(R.drawable.ic_favorites_light, iconOf(star))
        assertTrue(!screen.isFavorite(2102, null))
    }
}
