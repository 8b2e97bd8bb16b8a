package cyber.ru

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.job.JobScheduler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.google.android.gms.iid.InstanceID
import cyber.ru.waitFor
import cyber.ru.gcm.JobSystem
import cyber.ru.gcm.RegistrationIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Job 53: push registration sends the device's push token with the notify API. */
class PushRegistrationTest : AppTest() {

    @Test
    fun registrationSendsTheTokenWithStoredTypesAndBroadcastsCompletion() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("gsettings", "{\"VIDEO\":true,\"BREAKING_NEWS\":false}").commit()
        var completed = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { completed = true }
        }, IntentFilter("registrationComplete"))

        // Registration is enqueued as MainActivity and the notification settings do; the system
        // runs the job.
        RegistrationIntentService.Starter.start(app)
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(RegistrationIntentService::class.java.name, job.service.className)
        val service = Robolectric.buildService(RegistrationIntentService::class.java).create().get()
        JobSystem.runWork(service, Intent(app, RegistrationIntentService::class.java))

        waitFor { completed && server.received("push").any { it["call"] == "gsettings" } }
        assertTrue(completed)
        val token = InstanceID.getInstance(app).getToken("132", "GCM")
        assertEquals(token, prefs.getString("token", null))
        assertTrue(prefs.getBoolean("sentTokenToServer", false))
        @Suppress("UNCHECKED_CAST")
        val body = server.received("push").last { it["call"] == "gsettings" }["body"] as Map<String, Any?>
        assertEquals(token, body["token"])
        assertEquals("ru", body["language"])
        @Suppress("UNCHECKED_CAST")
        val types = body["types"] as Map<String, Any?>
        assertEquals(false, types["BREAKING_NEWS"])
        assertEquals(true, types["VIDEO"])
    }
}
