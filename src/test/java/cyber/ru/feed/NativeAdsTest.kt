package cyber.ru.feed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.scrollToText
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/**
 * Job 58: the News tab's native ad places (one after every fifth post) show the ads stand-in's ad
 * as the user scrolls the list.
 */
class NativeAdsTest : AppTest() {

    /** The user drags the list up a little and lets go (too slowly to fling): its scroll stops. */
    private fun dragAndRelease(list: RecyclerView) {
        val x = list.width / 2f
        val start = SystemClock.uptimeMillis()
        for ((t, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 300f), Triple(1000L, MotionEvent.ACTION_MOVE, 280f),
                Triple(2000L, MotionEvent.ACTION_MOVE, 270f), Triple(2100L, MotionEvent.ACTION_UP, 270f))) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        }
    }

    @Test
    fun adPlaceInTheNewsShowsTheAdOnceTheScrollStops() {
        val feed = startApp().requireViewById<RecyclerView>(R.id.rvFeed)
        findText(feed, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        dragAndRelease(feed)
        var row: View = scrollToText(feed, NativeAdLoader.BODY)
        while (row.parent !== feed) row = row.parent as View
        assertEquals(5, feed.getChildAdapterPosition(row)) // after the fifth post
        findText(row, NativeAdLoader.CALL_TO_ACTION)
    }
}
