package cyber.ru

import android.app.Activity
import android.content.Intent
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import cyber.ru.activities.ErrorActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import ru.cyber.R
import java.security.Permission

/** Job 61: an uncaught crash opens ErrorActivity with Close, Restart and Send feedback. */
// The app's conscrypt-android classes stand before Robolectric's on the class path.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {

    /** The restart target: any activity of the app's own. */
    class RestartTarget : Activity()

    /** Each test's App.onCreate starts Firebase anew, as each process start does on a device. */
    @After
    fun endProcess() {
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun crashOpensErrorScreenWhoseRestartStartsTheRestartActivity() {
        // App.onCreate installed this config; the crash handler sends a copy of it to the error
        // screen, with the restart activity it found, as it does on a device.
        val config = CustomActivityOnCrash.getConfig()
        assertEquals(ErrorActivity::class.java, config.errorActivityClass)
        val crashed = CaocConfig.Builder.create().restartActivity(RestartTarget::class.java).get()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), config.errorActivityClass)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", crashed)

        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        assertTrue(!activity.isFinishing)
        val close = activity.findViewById<Button>(R.id.btnClose)!!
        val restart = activity.findViewById<Button>(R.id.btnRestart)!!
        val feedback = activity.findViewById<Button>(R.id.btnFeedback)!!
        assertEquals("Закрыть приложение", close.text.toString())
        assertEquals("Перезапустить приложение", restart.text.toString())
        assertEquals("Обратная связь", feedback.text.toString())

        feedback.performClick()
        assertEquals("cyber.ru.feedback.FeedbackActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)

        // The library ends the process after starting the restart activity: stop that exit here.
        val exited = noExit { restart.performClick() }
        assertTrue(exited)
        assertTrue(activity.isFinishing)
        assertEquals(RestartTarget::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorScreenWithoutACrashReportFinishes() {
        val activity = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    private class ExitStopped : SecurityException()

    /** Runs block; true when it called System.exit, which is stopped. */
    @Suppress("DEPRECATION", "removal")
    private fun noExit(block: () -> Unit): Boolean {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ExitStopped()
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
        })
        return try {
            block()
            false
        } catch (e: ExitStopped) {
            true
        } finally {
            System.setSecurityManager(previous)
        }
    }
}
