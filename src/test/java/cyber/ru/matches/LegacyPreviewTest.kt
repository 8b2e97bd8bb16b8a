package cyber.ru.matches

import android.view.View
import cyber.ru.AppTest
import cyber.ru.activities.PreviewActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.tap
import cyber.ru.turned
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 12: an upcoming series tapped in a team's REST calendar opens its legacy preview, whose first load brings its content. */
class LegacyPreviewTest : AppTest() {

    @Test
    fun upcomingSeriesInTheTeamsCalendarOpensItsPreview() {
        val (team, page) = openAuroraCalendar()

        // Series 1010, Aurora Gaming against Polar Bears in the Spring Qualifier, with BetExample's 1.40.
        var card: View = scrollToText(page, "1.40")
        while (card.id != R.id.card) card = card.parent as View
        tap(card)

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
        var card: View = scrollToText(page, "1.40")
        while (card.id != R.id.card) card = card.parent as View
        tap(card)
        assertTrue(freed(turnedPreview(team)))
    }

    /** The preview [team]'s calendar card opened, turned once it shows its teams; the screen the turn destroyed. */
    private fun turnedPreview(team: cyber.ru.activities.TeamActivity): java.lang.ref.WeakReference<PreviewActivity> {
        val preview = follow<PreviewActivity>(team)
        findText(preview.window.decorView, "Polar Bears")
        findText(turned(preview).window.decorView, "Polar Bears")
        return java.lang.ref.WeakReference(preview)
    }
}
