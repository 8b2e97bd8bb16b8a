package cyber.ru.matches

import android.content.Intent
import cyber.ru.AppTest
import cyber.ru.currentPage
import cyber.ru.findText
import cyber.ru.openTab
import cyber.ru.scrollToText
import cyber.ru.series.SeriesActivity
import cyber.ru.startApp
import cyber.ru.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 14: a tap on a series card's odds line opens the bookmaker's page in the browser. */
class OddsTest : AppTest() {

    @Test
    fun tapOnTheOddsLineOpensTheBookmakersPage() {
        val main = startApp().openTab(R.id.tab_match_list)
        // Series 1006's line in RU (the device's country) is BetExample's: 1.72 against 2.10.
        scrollToText(main.currentPage(), "2.10")
        tap(scrollToText(main.currentPage(), "1.72"))

        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://bookmaker.example/line/dota2", browser.dataString)
    }

    /** A tap on the odds line of a series screen whose series has no stream leaves the screen as it is. */
    @Test
    fun tapOnTheOddsLineOfASeriesWithoutStreamKeepsItsScreen() {
        startApp()
        // Series 1009 (upcoming, no stream) has OddsHouse's line: 2.05, draw 3.40, 1.80.
        val series = openPush<SeriesActivity>("dt_series", 1009)
        tap(findText(series.window.decorView, "3.40"))

        assertFalse(series.isFinishing)
        assertNull(shadowOf(series).nextStartedActivity)
        findText(series.window.decorView, "2.05")
    }
}
