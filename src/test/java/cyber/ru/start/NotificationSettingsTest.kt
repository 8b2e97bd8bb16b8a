/*
 * Opens the notifications screen from a signed-in Profile tab on a device with Play services, then
 * checks the push calls the fake server records and the stored preferences. One test turns off a
 * single type and leaves; the other turns off the master switch.
 */
package cyber.ru.start

import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import cyber.ru.AppTest
import cyber.ru.activities.NotificationActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.runPushRegistration
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.cyber.R

/** Job 52: Settings → Notifications; a type switched off is stored on leaving and sent with the push token. */
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class NotificationSettingsTest : AppTest() {

    private fun open(): NotificationActivity {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        // Push registration runs before the screen opens, so a token is already stored; the
        // unsubscribe call is later matched against it.
        runPushRegistration()
        clickText(main.window.decorView, "Уведомления")
        return follow(main)
    }

    @Test
    fun switchingOffImportantNewsIsSentWithTheToken() {
        val screen = open()
        val root = screen.window.decorView
        assertTrue(screen.findViewById<SwitchCompat>(R.id.scImportant)!!.isChecked)
        clickText(root, "Важные новости")
        // The type change is only checked after back finishes the screen, the point where it is
        // stored.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)

        // The server keeps every earlier call, so waiting for the gsettings count to pass this one
        // shows a new call came in.
        val before = server.received("push").count { it["call"] == "gsettings" }
        runPushRegistration()
        waitFor { server.received("push").count { it["call"] == "gsettings" } > before }
        @Suppress("UNCHECKED_CAST")
        val types = (server.received("push").last { it["call"] == "gsettings" }["body"] as Map<String, Any?>)["types"] as Map<String, Any?>
        assertEquals(false, types["BREAKING_NEWS"])
        // Only the switched type turns false; an untouched type such as VIDEO stays true.
        assertEquals(true, types["VIDEO"])
        // The stored settings are a JSON string, so the off value is looked for as a substring.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getString("gsettings", "")!!.contains("\"BREAKING_NEWS\":false"))
    }

    @Test
    fun masterSwitchOffUnsubscribesTheToken() {
        val screen = open()
        clickText(screen.window.decorView, "Все уведомления")
        // The master switch sends unsubscribe_all at once, without leaving the screen.
        waitFor { server.received("push").any { it["call"] == "unsubscribe_all" } }
        val token = PreferenceManager.getDefaultSharedPreferences(screen).getString("token", null)
        @Suppress("UNCHECKED_CAST")
        val body = server.received("push").last { it["call"] == "unsubscribe_all" }["body"] as Map<String, Any?>
        assertEquals(token, body["token"])
        // Turning the master switch off also unchecks each type switch, here the important news
        // one.
        assertTrue(!screen.findViewById<SwitchCompat>(R.id.scImportant)!!.isChecked)
    }
}
