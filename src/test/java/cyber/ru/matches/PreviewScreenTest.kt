package cyber.ru.matches

import cyber.ru.AppTest
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 13: an upcoming series opened from the Matches tab shows its preview. */
class PreviewScreenTest : AppTest() {

    @Test
    fun upcomingSeriesShowsTeamsLeagueTypeAndOdds() {
        val main = startApp().openTab(R.id.tab_match_list)
        // An upcoming series' card shows "- : -" in place of the score: series 1008, in four hours.
        main.openSeriesCard("- : -")
        val preview = follow<NewPreviewActivity>(main)
        val root = preview.window.decorView

        findText(root, "Polar Bears")
        findText(root, "Night Owls")
        findText(root, "Winter Major")
        findText(root, "1.55")
        findText(root, "2.45")
    }

    @Test
    fun thePreviewATurnLeavesBehindIsFreed() {
        val main = startApp().openTab(R.id.tab_match_list)
        main.openSeriesCard("- : -")
        val left = turnedAway<NewPreviewActivity>(main, "Polar Bears")
        assertTrue(freed(left))
    }
}
