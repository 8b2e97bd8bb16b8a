package cyber.ru.streams

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import cyber.ru.AppTest
import cyber.ru.activities.StreamActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.gcm.MyGcmListenerService
import cyber.ru.openTab
import cyber.ru.rowOf
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 37: the full-screen stream player plays the stream it is opened with. */
class StreamPlayerTest : AppTest() {

    private fun loaded(player: StreamActivity): String? {
        val web = player.requireViewById<WebView>(R.id.wvStream)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    /** The screen a "stream" push with [eventId] opens when its notification is tapped. */
    private fun openFromPush(eventId: String): StreamActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyGcmListenerService::class.java).create().get()
        service.onMessageReceived("gcm", Bundle().apply {
            putString("message", "Стрим начался"); putString("event_id", eventId); putString("type", "stream")
        })
        val manager = app.getSystemService(NotificationManager::class.java)
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        return Robolectric.buildActivity(StreamActivity::class.java, tap).setup().get()
    }

    @Test
    fun aTapOnAStreamsPreviewPlaysItFullScreen() {
        val main = startApp().openTab(R.id.tab_stream_list)
        rowOf(findText(main.window.decorView, "StreamKing: шоу-матч")).requireViewById<View>(R.id.imgPreview).performClick()
        val player = follow<StreamActivity>(main)
        assertEquals("https://www.youtube.com/watch?v=streamking", loaded(player))
    }

    @Test
    fun aStreamPushPlaysTheStreamItNamesAndClosesWhenItIsOver() {
        // A push names the stream by id: the player asks the server's active streams for it.
        assertEquals("https://www.twitch.tv/bolt_example", loaded(openFromPush("3")))
        // A stream that is no longer live closes the player.
        val over = openFromPush("99")
        waitFor { over.isFinishing }
        assertTrue(over.isFinishing)
    }
}
