package cyber.ru.matches

import android.view.View
import cyber.ru.AppTest
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 60: the match preview shows its 320x50 banner once the ads stand-in has loaded it. */
class MatchBannerTest : AppTest() {

    @Test
    fun previewShowsTheBannerOfTheServersAdUnit() {
        val main = startApp().openTab(R.id.tab_match_list)
        main.openSeriesCard("- : -")
        val preview = follow<NewPreviewActivity>(main)

        cyber.ru.findText(preview.window.decorView, "Polar Bears")
        val banner = preview.requireViewById<View>(R.id.mvBanner)
        waitFor { banner.isShown == true }
        assertTrue(banner.isShown)
        // The ad unit is the one the server's ads_ids.json names for this format.
        val unit = banner.javaClass.getDeclaredField("adUnitId").apply { isAccessible = true }.get(banner)
        assertEquals("demo-banner-yandex", unit)
    }
}
