package cyber.ru.streams

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import cyber.ru.AppTest
import cyber.ru.activities.StreamActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 37: the stream player plays the stream it is opened with. */
class StreamPlayerTest : AppTest() {

    private fun open(intent: Intent) = Robolectric.buildActivity(StreamActivity::class.java, intent).setup().get()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun streamOpenedByIdPlaysItsPlayerLink() {
        // A push names the stream by id: the player asks the server's active streams for it.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), StreamActivity::class.java).putExtra("id", 1))
        val webView = activity.findViewById<WebView>(R.id.wvStream)!!
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://www.twitch.tv/blaze_example", shadowOf(webView).lastLoadedUrl)
    }
}
