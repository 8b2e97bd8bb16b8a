package cyber.ru.matches

import android.view.View
import cyber.ru.AppTest
import cyber.ru.activities.PreviewActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 12: an upcoming series tapped in a team's REST calendar opens its legacy preview, whose first load brings its content. */
class LegacyPreviewTest : AppTest() {

    @Test
    fun upcomingSeriesInTheTeamsCalendarOpensItsPreview() {
        val (team, page) = openAuroraCalendar()

        // Series 1010, Aurora Gaming against Polar Bears in the Spring Qualifier, with BetExample's 1.40.
        tapUpcomingSeries(page)

        val preview = follow<PreviewActivity>(team)
        val root = preview.window.decorView
        findText(root, "Aurora Gaming")
        findText(root, "Polar Bears")
        findText(root, "Spring Qualifier")
        findText(root, "2.90")
        // The first load's answer brings the poll, chat and banner under the header.
        cyber.ru.waitFor { preview.supportFragmentManager.fragments.any { it is app.ui.MatchPreviewFragment && it.view?.isShown == true } }
        org.junit.Assert.assertTrue(preview.supportFragmentManager.fragments.any { it is app.ui.MatchPreviewFragment && it.view?.isShown == true })
    }

    @Test
    fun thePreviewATurnLeavesBehindIsFreed() {
        val (team, page) = openAuroraCalendar()
        tapUpcomingSeries(page)
        assertTrue(freed(turnedAway<PreviewActivity>(team, "Polar Bears")))
    }

    /** Taps series 1010's card in the team's calendar [page]. */
    private fun tapUpcomingSeries(page: View) {
        var card: View = scrollToText(page, "1.40")
        while (card.id != R.id.card) card = card.parent as View
        tap(card)
    }
}
