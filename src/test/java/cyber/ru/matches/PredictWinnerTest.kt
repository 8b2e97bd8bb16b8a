package cyber.ru.matches

import android.view.View
import android.widget.TextView
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.ui.widget.ScoreBar
import cyber.ru.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 27: on an upcoming series' preview the user picks the winner; the vote is kept and the shares shown. */
class PredictWinnerTest : AppTest() {

    /** The share a vote bar's label [id] shows, in percent. */
    private fun share(screen: NewPreviewActivity, id: Int) = screen.requireViewById<TextView>(id).text.removeSuffix("%").toString().toInt()

    @Test
    fun voteForTheFirstTeamIsStoredAndTheSharesAreShown() {
        val main = startApp().openTab(R.id.tab_match_list)
        main.openSeriesCard("- : -")
        val preview = follow<NewPreviewActivity>(main)
        val root = preview.window.decorView

        // Series 1008: Polar Bears against Night Owls, 8 / 2 / 5 votes so far.
        findText(root, "Polar Bears")
        preview.requireViewById<View>(R.id.btnFirstTeam).performClick()

        val prefs = App.instance.preferences.defaultPrefs
        waitFor { !prefs.getStringSet("vote", emptySet()).isNullOrEmpty() }
        val stored = prefs.getStringSet("vote", emptySet())!!.single()
        assertTrue(stored, stored.contains("1008") && stored.contains("TEAM1WIN"))
        // The shares are shown in place of the buttons, this vote counted.
        val first = preview.requireViewById<TextView>(R.id.txtFirstVote)
        waitFor { first.isShown && first.text.endsWith("%") }
        assertTrue(first.text.toString(), first.isShown && first.text.matches(Regex("\\d+%")))
    }

    @Test
    fun aSeriesVotedOnShowsItsSharesWhenOpenedAgain() {
        val main = startApp().openTab(R.id.tab_match_list)
        main.openSeriesCard("- : -")
        val preview = follow<NewPreviewActivity>(main)
        findText(preview.window.decorView, "Night Owls")
        preview.requireViewById<View>(R.id.btnSecondTeam).performClick()
        val prefs = App.instance.preferences.defaultPrefs
        waitFor { !prefs.getStringSet("vote", emptySet()).isNullOrEmpty() }
        // Night Owls' 5 votes and this one against the draw's 2: team 2's share is the larger.
        waitFor { preview.requireViewById<TextView>(R.id.txtSecondVote).isShown }
        assertTrue(share(preview, R.id.txtSecondVote) > share(preview, R.id.txtMiddleVote))
        preview.finish()

        main.openSeriesCard("- : -")
        val again = follow<NewPreviewActivity>(main)
        waitFor { again.findViewById<View>(R.id.txtSecondVote) != null }
        val second = again.requireViewById<TextView>(R.id.txtSecondVote)
        waitFor { second.isShown && second.text.endsWith("%") }
        assertTrue(share(again, R.id.txtSecondVote) > share(again, R.id.txtMiddleVote))
        assertFalse(again.requireViewById<View>(R.id.btnSecondTeam).isShown)
    }

    /** The vote bar's parts add up to 100: a share under 10 is raised to 10 and the odd point comes off the biggest part. */
    @Test
    fun voteBarPartsSumToAHundred() {
        val parts = intArrayOf(5, 60, 35)
        ScoreBar.normalizeValues(parts)
        assertArrayEquals(intArrayOf(10, 57, 33), parts)
    }
}
