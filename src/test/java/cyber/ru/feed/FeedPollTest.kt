package cyber.ru.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.model.VoteChooseModel
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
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

    /**
     * A vote kept from another poll (15006, variant 19501) whose ids hold this poll's digits: the
     * opened poll 5006 is not taken as voted and its variant 9501 is not marked as the user's pick.
     */
    @Test
    fun aVoteInAnotherPollDoesNotMarkThisPollsVariant() {
        App.instance.preferences.defaultPrefs.edit()
            .putStringSet("poll_vote", setOf(Gson().toJson(VoteChooseModel(15006, 19501)))).commit()
        val main = startApp()
        clickText(main.requireViewById(R.id.rvFeed), "Кто выиграет Winter Major?")
        val poll = follow<FeedActivity>(main)
        val list = poll.requireViewById<RecyclerView>(R.id.rvPoll)
        val rows = (rowOf(findText(list, "Aurora Gaming")).parent as ViewGroup).children.toList()
        val picked = rows.filter { shadowOf(it.background).createdFromResId == R.drawable.bg_button_vote_poll_voted }
        assertEquals(emptyList<String>(), picked.map { it.requireViewById<TextView>(R.id.txtTitle).text.toString() })
    }
}
