/*
 * Starts the app on a device with Play services, runs push registration and checks the gsettings
 * calls the fake server records and the preferences the app stores. The token is read back from
 * InstanceID to pick this device's calls out of all the server has kept. A refreshed token and
 * unreadable stored settings are the other two cases.
 */
package cyber.ru.start

import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.android.gms.iid.InstanceID
import com.google.android.gms.iid.InstanceIDListenerService
import cyber.ru.AppTest
import cyber.ru.gcm.MyInstanceIDListenerService
import cyber.ru.runPushRegistration
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Job 53: the main screen's start, and a token refresh, register the device's push token with the notify API. */
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class PushRegistrationTest : AppTest() {

    @Test
    fun startSendsThePushTokenWithAllTypes() {
        startApp()
        // The start alone isn't relied on; registration is run before anything is checked.
        runPushRegistration()
        val app = RuntimeEnvironment.getApplication()
        // Reads the token back with the same arguments in each test, so it can be compared with
        // what was stored and sent.
        val token = InstanceID.getInstance(app).getToken("132", "GCM")
        // The server keeps the earlier tests' calls too: this device's is the one with its token.
        val sent = { server.received("push").filter { it["call"] == "gsettings" && (it["body"] as Map<*, *>)["token"] == token } }
        waitFor { sent().isNotEmpty() }

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals(token, prefs.getString("token", null))
        // The sent flag is set once the token reached the server.
        assertTrue(prefs.getBoolean("sentTokenToServer", false))
        @Suppress("UNCHECKED_CAST")
        val body = sent().last()["body"] as Map<String, Any?>
        assertEquals(token, body["token"])
        // The body carries the language code, here Russian.
        assertEquals("ru", body["language"])
        @Suppress("UNCHECKED_CAST")
        val types = body["types"] as Map<String, Any?>
        // With no stored settings yet, every type is sent on; two of them are checked.
        assertEquals(true, types["BREAKING_NEWS"])
        assertEquals(true, types["VIDEO"])
    }

    @Test
    fun aTokenRefreshSendsTheNewTokenAgain() {
        startApp()
        runPushRegistration()
        val app = RuntimeEnvironment.getApplication()
        val old = InstanceID.getInstance(app).getToken("132", "GCM")
        // Deleting the instance id makes the next token differ from the old one, which the check
        // below relies on.
        InstanceID.getInstance(app).deleteInstanceID()
        // Starts the listener service with the token-refresh action, as the system would.
        Robolectric.buildService(MyInstanceIDListenerService::class.java, Intent(InstanceIDListenerService.ACTION_TOKEN_REFRESH))
            .create().startCommand(0, 1)
        runPushRegistration()
        val token = InstanceID.getInstance(app).getToken("132", "GCM")
        // The refresh must have produced a new token, not resent the old one.
        assertTrue(token != old)
        assertTrue(server.received("push").any { it["call"] == "gsettings" && (it["body"] as Map<*, *>)["token"] == token })
    }

    @Test
    fun unreadableStoredSettingsLeaveTheTokenUnsentAndTheMainScreenSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // A lone brace is stored as the settings, which can't be parsed as JSON.
        prefs.edit().putString("gsettings", "{").commit()
        startApp()
        runPushRegistration()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Токен не получен", ShadowToast.getTextOfLatestToast())
        // The token was never stored, since registration stopped at the settings.
        assertNull(prefs.getString("token", null))
    }
}
