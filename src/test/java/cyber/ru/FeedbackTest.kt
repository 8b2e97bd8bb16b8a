package cyber.ru

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.activities.ErrorActivity
import cyber.ru.waitFor
import cyber.ru.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/** Job 57: feedback is reached from the crash screen, and a valid form is sent to the server. */
class FeedbackTest : AppTest() {

    /** The crash screen's "Send feedback" opens the form, as after a crash. */
    private fun openFromCrashScreen(): FeedbackActivity {
        val crash = Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
        val error = Robolectric.buildActivity(ErrorActivity::class.java, crash).setup().get()
        error.findViewById<Button>(R.id.btnFeedback)!!.performClick()
        val intent = shadowOf(error).nextStartedActivity
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    private fun FeedbackActivity.fill(email: String) {
        findViewById<EditText>(R.id.etEmail)!!.setText(email)
        findViewById<EditText>(R.id.etUsername)!!.setText("Болельщик")
        findViewById<EditText>(R.id.etMessage)!!.setText("Счёт матча не обновляется")
    }

    @Test
    fun validFormIsSentWithDeviceInfoAndTheScreenCloses() {
        val activity = openFromCrashScreen()
        val menu = activity.binding.toolbar.toolbar.menu
        assertFalse(menu.findItem(R.id.mSend).isEnabled)
        activity.fill("fan@example.com")
        assertTrue(menu.findItem(R.id.mSend).isEnabled)

        menu.performIdentifierAction(R.id.mSend, 0)
        waitFor { activity.isFinishing }

        val sent = server.received("feedback").last()
        assertEquals("Dota 2 [Android] - feedback", sent["subject"])
        val message = sent["message"] as String
        assertTrue(message.contains("<b>Email: </b> fan@example.com<br />"))
        assertTrue(message.contains("<b>Message: </b> Счёт матча не обновляется<br />"))
        assertTrue(message.contains("App version: 3.6.3<br />"))
        assertEquals("Спасибо за отзыв!", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun invalidEmailKeepsSendDisabledAndIsMarked() {
        val activity = openFromCrashScreen()
        activity.fill("fan@")
        val menu = activity.binding.toolbar.toolbar.menu
        assertFalse(menu.findItem(R.id.mSend).isEnabled)
        assertEquals("Некорректный email", activity.findViewById<TextInputLayout>(R.id.tilEmail)!!.error.toString())
    }
}
