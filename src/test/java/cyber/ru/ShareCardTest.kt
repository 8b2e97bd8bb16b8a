package cyber.ru

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import app.common.ShareHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyber.R
import ui.feedback.ResultCallbacks

/**
 * Job 15: the share card is drawn to cache/images/image.jpg and handed to the share sheet as a
 * content URI of the app's FileProvider. The series and preview screens that own the share icon
 * do not compile yet, so the card layout is shown in a plain activity.
 */
class ShareCardTest : AppTest() {

    @Test
    fun shareCardOpensTheShareSheetWithTheRenderedImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = LayoutInflater.from(activity).inflate(R.layout.series_share, null)
        activity.setContentView(card)
        var completed = false
        var failure: Throwable? = null
        ShareHelper.share(card, object : ResultCallbacks {
            override fun onComplete() { completed = true }
            override fun onError(throwable: Throwable) { failure = throwable }
        })
        val end = System.currentTimeMillis() + 5000
        while (!completed && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(null, failure)
        assertTrue(completed)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("ru.cyber.fileprovider", uri.authority)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Следи за матчами Dota 2"))
        assertTrue(java.io.File(activity.cacheDir, "images/image.jpg").length() > 0)
    }
}
