/*
 * These tests check the two player profiles. A streamer's avatar in the Streams tab opens the
 * legacy PlayerActivity. Starring his stream stores him under "players", and he then opens from
 * Favourites in the GraphQL NewPlayerActivity. Each test starts the app, finds the stream row by
 * its title and follows the activity that the click started. The class runs with the
 * PlayServicesDevice shadow, and Robolectric instruments the com.google.android.gms.common package
 * so shadows can apply to its classes.
 */
package cyber.ru.player

import android.view.View
import android.widget.ImageView
import androidx.preference.PreferenceManager
import cyber.ru.AppTest
import cyber.ru.activities.NewPlayerActivity
import cyber.ru.activities.PlayerActivity
import cyber.ru.clickText
import cyber.ru.currentPage
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.runPushRegistration
import cyber.ru.start.PlayServicesDevice
import org.robolectric.annotation.Config
import cyber.ru.rowOf
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Jobs 21 and 22: the player profiles, legacy (from the Streams tab) and GraphQL (from Favourites). */
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class PlayerProfileTest : AppTest() {

    @Test
    fun streamersAvatarOpensHisLegacyProfileWithHisNewsAndGames() {
        val main = startApp().openTab(R.id.tab_stream_list)
        // rowOf climbs from the title text to its row, so the avatar that is clicked belongs to
        // that stream and not to another row.
        rowOf(findText(main.window.decorView, "Blaze: разбор матчей")).requireViewById<View>(R.id.imgPlayer).performClick()
        val profile = follow<PlayerActivity>(main)
        val root = profile.window.decorView
        findText(root, "Blaze")
        // The server's profile adds the player's news and, as he plays for a team, his games tab.
        findText(root, "Интервью с Blaze")
        // The games tab is matched through the calendar string resource, so the check follows the
        // app's own wording.
        findText(root, profile.getString(R.string.calendar))
    }

    @Test
    fun streamerStarredInStreamsOpensFromFavouritesInHisGraphqlProfile() {
        val main = startApp().openTab(R.id.tab_stream_list)
        runPushRegistration()
        // The star on a stream makes its streamer, a player, a favourite.
        val star = rowOf(findText(main.window.decorView, "Blaze: разбор матчей")).requireViewById<ImageView>(R.id.imgFavorites)
        star.performClick()
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // The star's write to preferences may land after the click returns, so the test waits for
        // id 3202 in the "players" set; a missing set reads as null and keeps it waiting.
        waitFor { prefs.getStringSet("players", null)?.contains("3202") == true }
        assertTrue(prefs.getStringSet("players", null)!!.contains("3202"))

        main.openTab(R.id.tab_favorite_list)
        // The players page is chosen by its tab's string resource before the name is tapped, since
        // the name alone could match on another page.
        clickText(main.currentPage(), main.getString(R.string.tab_players))
        clickText(main.currentPage(), "Blaze")
        val player = follow<NewPlayerActivity>(main)
        val root = player.window.decorView
        findText(root, "Blaze")
        findText(root, "Артём Огнев")
    }
}
