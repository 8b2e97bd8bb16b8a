package cyber.ru

import android.app.Activity
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import cyber.ru.activities.ErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R
import java.security.Permission

/** Job 61: an uncaught crash opens ErrorActivity with Close, Restart and Send feedback. */
class CrashScreenTest : AppTest() {

    /** The restart target: any activity of the app's own. */
    class RestartTarget : Activity()

    @Test
    fun crashOpensErrorScreenWhoseRestartStartsTheRestartActivity() {
        val app = RuntimeEnvironment.getApplication()
        // App.onCreate named the error screen; the library's init provider, which Robolectric
        // does not run, installs the handler. No launcher activity is in the build yet, so the
        // restart target is named here.
        assertEquals(ErrorActivity::class.java, CustomActivityOnCrash.getConfig().errorActivityClass)
        CaocConfig.Builder.create().restartActivity(RestartTarget::class.java).apply()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        CustomActivityOnCrash.install(app)
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(previous)

        // The crash: the handler starts the error screen, then ends the process (stopped here).
        assertTrue(noExit { handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ErrorActivity::class.java.name, intent.component!!.className)
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(intent)!!.contains("boom"))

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
