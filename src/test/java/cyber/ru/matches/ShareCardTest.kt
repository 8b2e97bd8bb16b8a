package cyber.ru.matches

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.series.SeriesActivity
import cyber.ru.startApp
import cyber.ru.tap
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.cyber.R

/**
 * Job 15: the share icon of a series draws its card to cache/images/image.jpg and hands it to the
 * share sheet as a content URI of the app's FileProvider.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCardTest : AppTest() {

    @Test
    fun shareIconOpensTheShareSheetWithTheSeriesCard() {
        val series = openLiveSeries()

        tap(series.requireViewById(R.id.imgShare))
        assertSharesCard(series)
    }

    /** The same on the REST series screen (job 10), opened from a series push; the icon then serves again. */
    @Test
    fun legacySeriesShareIconOpensTheShareSheetWithTheSeriesCard() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 1006)
        findText(series.window.decorView, "Aurora Gaming")

        val share = series.requireViewById<View>(R.id.imgShare)
        tap(share)
        assertSharesCard(series)
        waitFor { share.isEnabled }
        assertTrue(share.isEnabled)
    }

    private fun assertSharesCard(series: Activity) {
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(series).nextStartedActivity; chooser != null }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("ru.cyber.fileprovider", uri.authority)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Следи за матчами Dota 2"))
        // The card's text stands on the card's light background, not on the empty image's black.
        val card = java.io.File(series.cacheDir, "images/image.jpg").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val shades = (0 until card.height step 2).flatMap { y -> (0 until card.width step 2).map { x -> Color.luminance(card.getPixel(x, y)) } }
        assertTrue(Color.luminance(card.getPixel(1, 1)) > 0.8f)
        assertTrue(shades.any { it < 0.3f })
    }
}
