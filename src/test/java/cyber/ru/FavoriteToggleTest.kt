package cyber.ru

import android.os.Looper
import android.widget.ImageView
import androidx.preference.PreferenceManager
import api.ApiProvider
import app.ui.listeners.FavoriteBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/**
 * Job 39: the star on a profile screen. Logged out, the app subscribes the push token to the
 * team; logged in, it first saves the favourite on the account.
 */
class FavoriteToggleTest : AppTest() {

    /** A profile screen as the team pages build it on FavoriteBaseActivity. */
    class TeamScreen : FavoriteBaseActivity(R.layout.dialog_disable_app_notification) {
        override val typeKey = "teams"
        override val nameKey = "teamNames"
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun iconOf(image: ImageView) = shadowOf(image.drawable).createdFromResId

    private fun screen(): Pair<TeamScreen, ImageView> {
        val activity = Robolectric.buildActivity(TeamScreen::class.java).setup().get()
        return activity to ImageView(activity).apply { setImageResource(R.drawable.ic_favorites_light) }
    }

    @Test
    fun loggedOutStarSubscribesThePushTokenAndTogglesBack() {
        val (activity, star) = screen()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("token", "push-1").commit()
        val before = server.received("push").size

        activity.handleFavoriteClick("team", star, 2101, null)
        waitFor { iconOf(star) == R.drawable.ic_favorites_active }
        assertEquals(R.drawable.ic_favorites_active, iconOf(star))
        assertTrue(activity.isFavorite(2101, null))
        val push = server.received("push")
        assertEquals("subscribe", push[before]["call"])

        activity.handleFavoriteClick("team", star, 2101, null)
        waitFor { iconOf(star) == R.drawable.ic_favorites_light }
        assertEquals(R.drawable.ic_favorites_light, iconOf(star))
        assertTrue(!activity.isFavorite(2101, null))
        assertEquals("unsubscribe", server.received("push")[before + 1]["call"])
    }

    @Test
    fun loggedInStarSavesTheFavouriteOnTheAccountUnlessTheSessionIsGone() {
        val (activity, star) = screen()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("token", "push-2").commit()
        App.instance.preferences.setUser("{\"id\":9003}")

        // The app thinks it is logged in, but the server has no session: nothing changes.
        activity.handleFavoriteClick("team", star, 2102, null)
        val settle = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settle }
        assertEquals(R.drawable.ic_favorites_light, iconOf(star))
        assertTrue(!activity.isFavorite(2102, null))

        ApiProvider().api.login("critic@example.com", "critic123", 1).blockingFirst()
        activity.handleFavoriteClick("team", star, 2102, null)
        waitFor { iconOf(star) == R.drawable.ic_favorites_active }
        assertEquals(R.drawable.ic_favorites_active, iconOf(star))
        assertTrue(activity.isFavorite(2102, null))
        val favs = ApiProvider().api.getFavTags(9003, 10, 0).blockingFirst().data!!
        assertTrue(favs.any { it.tagId == 2102 })
    }
}
