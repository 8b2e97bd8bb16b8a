package cyber.ru.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.rowOf
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyber.R

/** Job 28: a vote in the News tab's poll card shows the poll's results and is remembered. */
@Config(qualifiers = "ru")
class FeedPollTest : AppTest() {

    @Test
    fun voteInThePollCardShowsTheResults() {
        val feed = startApp().requireViewById<View>(R.id.rvFeed)
        findText(feed, "100 голосов")
        clickText(feed, "Red Comet")

        findText(feed, "101 голос")
        findText(feed, "36%") // Red Comet's 36 of 101 votes
        findText(feed, "42%") // Aurora Gaming's 42
        val stored = App.instance.preferences.defaultPrefs.getStringSet("poll_vote", emptySet())!!
        assertTrue(stored.toString(), stored.any { it.contains("5006") && it.contains("9502") })

        // Opened again, the card marks only the chosen variant as the user's pick.
        val again = startApp().requireViewById<View>(R.id.rvFeed)
        val rows = (rowOf(findText(again, "Red Comet")).parent as ViewGroup).children.toList()
        val picked = rows.filter { shadowOf(it.background).createdFromResId == R.drawable.bg_button_vote_poll_voted }
        assertEquals(listOf("Red Comet"), picked.map { it.requireViewById<TextView>(R.id.txtTitle).text.toString() })
    }
}
