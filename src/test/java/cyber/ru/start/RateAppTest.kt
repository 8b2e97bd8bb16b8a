/*
 * Counts app starts through the shared fake server and checks the rate dialog on the sixth, then
 * which screen each of its two buttons opens and which rate flag it leaves.
 */
package cyber.ru.start

import android.content.Intent
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickText
import cyber.ru.feedback.FeedbackActivity
import cyber.ru.findText
import cyber.ru.shownDialog
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 5: the sixth start asks to rate the app; Rate opens the store page, Feedback the feedback form. */
class RateAppTest : AppTest() {

    /** Starts the app six times, dismissing the server's one-time info notice; returns the sixth main screen. */
    private fun sixthStart(): MainActivity {
        startApp()
        waitFor { shownDialog() != null }
        // The first start shows the one-time info notice; it is dismissed so only the rate dialog
        // can show later.
        shownDialog()!!.dismiss()
        // Starts two to five show no dialog at all.
        repeat(4) {
            startApp()
            assertNull(shownDialog())
        }
        // One plus four plus this one makes six starts, the one that asks to rate.
        val main = startApp()
        waitFor { shownDialog() != null }
        return main
    }

    @Test
    fun sixthStartAsksToRateAndRateOpensTheStorePage() {
        val main = sixthStart()
        val root = shownDialog()!!.window!!.decorView
        findText(root, "Нравится приложение? Оцените его!")
        clickText(root, "Оценить приложение")
        // nextStartedActivity hands over the intent the Rate button started.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.cyber", store.dataString)
        // Rate marks the app as rated.
        assertTrue(App.instance.rate.isRate)
    }

    @Test
    fun feedbackButtonOpensTheFeedbackForm() {
        val main = sixthStart()
        clickText(shownDialog()!!.window!!.decorView, "Обратная связь")
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Feedback leaves the need-to-show flag set, unlike Rate, which sets isRate.
        assertTrue(App.instance.rate.isNeedToShow)
    }
}
