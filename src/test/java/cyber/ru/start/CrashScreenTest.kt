package cyber.ru.start

import android.app.Activity
import android.os.Looper
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cyber.ru.AppTest
import cyber.ru.activities.ErrorActivity
import cyber.ru.activities.MainActivity
import cyber.ru.activities.SplashActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** Job 61: a crash on the main screen opens the crash screen; Feedback opens the form and Restart starts the app again. */
class CrashScreenTest : AppTest() {

    @Test
    fun crashOpensTheCrashScreenWhoseRestartStartsTheAppAgain() {
        val app = RuntimeEnvironment.getApplication()
        // The library's init provider, which Robolectric does not run, installs the handler at the process start.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        CustomActivityOnCrash.install(app)
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val main = startApp()

        // The crash: the handler starts the crash screen and ends the process (stopped here).
        assertTrue(noExit { handler.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("boom")) })
        assertTrue(main.isFinishing)
        val error = follow<ErrorActivity>(main)
        val root = error.window.decorView
        findText(root, "Закрыть приложение")

        clickText(root, "Обратная связь")
        assertEquals("cyber.ru.feedback.FeedbackActivity", shadowOf(error).nextStartedActivity.component!!.className)

        assertTrue(noExit { clickText(root, "Перезапустить приложение") })
        assertTrue(error.isFinishing)
        val splash = follow<Activity>(error)
        assertTrue(splash is SplashActivity)
        assertTrue(follow<Activity>(splash) is MainActivity)
    }

    @Test
    fun crashScreenWithoutACrashReportFinishes() {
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
