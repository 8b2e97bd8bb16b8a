/*
 * Tests how favourite teams and players, kept in the default shared preferences as the string sets
 * "teams" and "players", reach the server. There are three paths: sign-in from the Profile tab, a
 * first start with a push token, and sign-in on the tour's last slide. Each test seeds or produces
 * the sets and then polls either the preferences or the account's tag list through ApiProvider,
 * because syncing runs asynchronously.
 */
package cyber.ru.favorites

import android.widget.EditText
import androidx.preference.PreferenceManager
import api.ApiProvider
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickLink
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.startTour
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/**
 * Job 41: the first start after the onboarding subscribes the push token to the teams and players
 * picked there, or a sign-in on the tour's last slide saves them all on the account; on sign-in the
 * app pulls the account's favourites, sends it the ones kept only on the device, and keeps the
 * account's teams and players as the stored ones.
 */
class FavoritesSyncTest : AppTest() {

    @Test
    fun signInSendsTheLocalFavouritesAndKeepsTheAccounts() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Seeds one team and one player that the demo account does not hold, so the test can see
        // them being sent.
        prefs.edit().putStringSet("teams", setOf("2105")).putStringSet("players", setOf("3230")).commit()

        val main = startApp().openTab(R.id.tab_profile)
        clickLink(main.window.decorView, "Войти")
        main.requireViewById<EditText>(R.id.etEmail).setText("demo@example.com")
        main.requireViewById<EditText>(R.id.etPassword).setText("demo1234")
        clickText(main.window.decorView, "Войти")

        // After sign-in, the stored sets hold only the account's team 2101 and player 3201, not a
        // merge with the local ones.
        waitFor { prefs.getStringSet("teams", null) == setOf("2101") }
        assertEquals(setOf("2101"), prefs.getStringSet("teams", null))
        assertEquals(setOf("3201"), prefs.getStringSet("players", null))
        var account = emptyList<Int>()
        // Polls until the local picks 2105 and 3230 appear on the account.
        waitFor {
            account = ApiProvider().api.getFavTags(9001, 100, 0).blockingFirst().data!!.map { it.tagId }
            account.containsAll(listOf(2105, 3230))
        }
        // The account keeps its own tags alongside the two that were sent.
        assertTrue(account.containsAll(listOf(2101, 3201, 4301, 2105, 3230)))
    }

    @Test
    fun firstStartSubscribesThePushTokenToTheOnboardingPicks() {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("token", "push-41")
            .putStringSet("teams", setOf("2104")).putStringSet("players", setOf("3217")).commit()
        startApp()
        var sent: Map<*, *>? = null
        waitFor {
            // Takes the latest push body carrying this test's token.
            sent = server.received("push").map { it["body"] as Map<*, *> }.lastOrNull { it["token"] == "push-41" }
            sent != null
        }
        // The body lists the player before the team in fav_teams. The parsed numbers are converted
        // to Int with toInt before comparing.
        assertEquals(listOf(3217, 2104), (sent!!["fav_teams"] as List<*>).map { (it as Number).toInt() })
    }

    @Test
    fun signInOnTheToursLastSlideSavesEveryPickOnTheAccount() {
        val tour = startTour()
        val root = tour.window.decorView
        // Each "Далее" moves to the next slide, and findText fails unless that slide's list has
        // loaded.
        clickText(root, "Далее")
        findText(root, "Frost")
        clickText(root, "Далее")
        findText(root, "Aurora Gaming")
        clickText(root, "Далее")
        clickLink(root, "Войти")
        tour.requireViewById<EditText>(R.id.etEmail).setText("critic@example.com")
        tour.requireViewById<EditText>(R.id.etPassword).setText("critic123")
        clickText(root, "Войти")
        follow<MainActivity>(tour)

        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // The picks are read from the sets the tour stored, and more than one pick shows that both
        // kinds were kept.
        val picks = (prefs.getStringSet("teams", null)!! + prefs.getStringSet("players", null)!!).map { it.toInt() }
        assertTrue(picks.size > 1)
        var account = emptyList<Int>()
        // Polls the account until every pick from the tour is on it.
        waitFor {
            account = ApiProvider().api.getFavTags(9003, 100, 0).blockingFirst().data!!.map { it.tagId }
            account.containsAll(picks)
        }
        assertTrue(account.containsAll(picks))
    }
}
