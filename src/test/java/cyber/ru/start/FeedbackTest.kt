/*
 * These tests cover the feedback form. Each test opens it through openFromSettings, fills it with
 * fill and drives the toolbar items mSend and mAttach through performIdentifierAction. Results are
 * read from the requests the test server records per endpoint (server.received("feedback"),
 * server.received("upload")) and from the latest toast. The attach tests first grant
 * READ_EXTERNAL_STORAGE. They then answer the picker, which is started for a result, with a URI
 * through receiveResult. Waiting for isFinishing marks when a send has completed.
 */
package cyber.ru.start

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import android.net.Uri
import android.widget.EditText
import attachment.AttachmentModel
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.feedback.FeedbackActivity
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyber.R
import java.io.File

/** Job 57: Settings → Feedback opens the form; a valid form is sent to the server, a bad e-mail is marked. */
class FeedbackTest : AppTest() {

    /**
     * Every test reaches the form the way a user does: signed in, then the profile tab, then the
     * "Обратная связь" entry, then the FeedbackActivity that tap started.
     */
    private fun openFromSettings(): FeedbackActivity {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Обратная связь")
        return follow(main)
    }

    /**
     * Name and message are always valid, so whether sending is allowed depends only on the e-mail
     * passed in.
     */
    private fun FeedbackActivity.fill(email: String) {
        findViewById<EditText>(R.id.etEmail)!!.setText(email)
        findViewById<EditText>(R.id.etUsername)!!.setText("Болельщик")
        findViewById<EditText>(R.id.etMessage)!!.setText("Счёт матча не обновляется")
    }

    @Test
    fun validFormIsSentWithDeviceInfoAndTheScreenCloses() {
        val activity = openFromSettings()
        val menu = activity.binding.toolbar.toolbar.menu
        assertEquals("Отправить", menu.findItem(R.id.mSend).title.toString())
        // Send starts disabled on the empty form and is enabled only once the fields are filled
        // with a valid e-mail.
        assertFalse(menu.findItem(R.id.mSend).isEnabled)
        activity.fill("fan@example.com")
        assertTrue(menu.findItem(R.id.mSend).isEnabled)

        menu.performIdentifierAction(R.id.mSend, 0)
        // The screen finishes only after the send, so the test waits for that before reading the
        // last feedback request.
        waitFor { activity.isFinishing }

        val sent = server.received("feedback").last()
        assertEquals("Dota 2 [Android] - feedback", sent["subject"])
        val message = sent["message"] as String
        // The message is HTML, with bold labels and <br /> after each value, so it is checked
        // piece by piece. It carries more than these lines, including the app version.
        assertTrue(message.contains("<b>Email: </b> fan@example.com<br />"))
        assertTrue(message.contains("<b>Message: </b> Счёт матча не обновляется<br />"))
        assertTrue(message.contains("App version: 3.6.3<br />"))
        assertEquals("Спасибо за отзыв!", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pictureFromTheGalleryIsUploadedAndItsFileSentWithTheFeedback() {
        val activity = openFromSettings()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The picture holds 2048 bytes of values that wrap at 256. Only its file name and size are
        // checked later.
        val picture = File(activity.cacheDir, "screen.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val menu = activity.binding.toolbar.toolbar.menu
        menu.performIdentifierAction(R.id.mAttach, 0)
        // The gallery answers the picker with the picture.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The attachment becomes STATE_ATTACHED only after its upload, so the upload request is on
        // record once this wait ends.
        waitFor { activity.adapter.attachments.singleOrNull()?.state == AttachmentModel.STATE_ATTACHED }
        val upload = server.received("upload").last()
        // The upload is multipart. Its parts are maps, and only the part named "file" carries the
        // picture's filename and size.
        val file = (upload["parts"] as List<*>).map { it as Map<*, *> }.single { it["name"] == "file" }
        assertEquals(listOf("screen.png", 2048), listOf(file["filename"], file["size"]))

        activity.fill("fan@example.com")
        menu.performIdentifierAction(R.id.mSend, 0)
        waitFor { activity.isFinishing }
        // The attachment enters the feedback by the id that the upload request received, on its
        // own line under "Attachments:".
        assertTrue((server.received("feedback").last()["message"] as String).contains("<b>Attachments: </b><br />\n${upload["id"]}<br />"))
    }

    @Test
    fun invalidEmailKeepsSendDisabledAndIsMarked() {
        val activity = openFromSettings()
        // "fan@" has no domain, so Send stays disabled even though the name and message are
        // filled, and the e-mail field shows its error.
        activity.fill("fan@")
        val menu = activity.binding.toolbar.toolbar.menu
        assertFalse(menu.findItem(R.id.mSend).isEnabled)
        assertEquals("Некорректный email", activity.findViewById<TextInputLayout>(R.id.tilEmail)!!.error.toString())
    }

    /** A screenshot picked from Downloads by its path (as Android 10+ names it) leaves the form open and usable. */
    @Test
    fun screenshotFromDownloadsLeavesTheFormUsable() {
        val activity = openFromSettings()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The phone's Downloads documents provider, as every device has it.
        val authority = "com.android.providers.downloads.documents"
        // The Downloads provider is registered under its authority with the DocumentsContract
        // provider filter. This lets DocumentsContract recognise URIs of that authority as
        // documents of a documents provider.
        val downloads = ComponentName("com.android.providers.downloads", "com.android.providers.downloads.DownloadStorageProvider")
        val packages = shadowOf(activity.packageManager)
        packages.addOrUpdateProvider(ProviderInfo().apply { packageName = downloads.packageName; name = downloads.className; this.authority = authority })
        packages.addIntentFilterForProvider(downloads, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        val menu = activity.binding.toolbar.toolbar.menu
        menu.performIdentifierAction(R.id.mAttach, 0)
        val shot = DocumentsContract.buildDocumentUri(authority, "raw:/storage/emulated/0/Download/shot.png")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(shot))

        // The pick adds no attachment. The form must still enable Send, send, and show the thanks
        // toast.
        assertTrue(activity.adapter.attachments.isEmpty())
        activity.fill("fan@example.com")
        assertTrue(menu.findItem(R.id.mSend).isEnabled)
        menu.performIdentifierAction(R.id.mSend, 0)
        waitFor { activity.isFinishing }
        assertEquals("Спасибо за отзыв!", ShadowToast.getTextOfLatestToast())
    }
}
