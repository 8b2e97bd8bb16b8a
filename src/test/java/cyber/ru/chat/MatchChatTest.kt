/*
 * Robolectric tests of the REST chat screen, which is reached by a click path through the news
 * feed, an article, a team page with its series cards, and the series preview. openChat walks that
 * path, and texts and messages read visible TextViews to find the right card and the chat rows.
 * send fills the comment box and taps send. The signed-in test expects the new message at the top
 * of the list. The signed-out test expects the sign-in dialog instead.
 */
package cyber.ru.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.TabPagerAdapter
import com.afollestad.materialdialogs.customview.getCustomView
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.activities.MatchChatActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/**
 * Job 33: the REST match chat, from a coming series' preview: News → the Iron Wolves news → its tag
 * Polar Bears → the team's series cards → Polar Bears – Night Owls → the preview's chat button.
 */
class MatchChatTest : AppTest() {

    private fun openChat(): MatchChatActivity {
        val main = startApp()
        clickText(main.window.decorView, "Iron Wolves прошли в финал нижней сетки")
        val article = follow<FeedActivity>(main)
        clickText(article.window.decorView, "Polar Bears")
        val team = follow<TeamActivity>(article)
        // The news tab's series cards, swiped to the coming series with Night Owls.
        var pager: ViewPager? = null
        // The team screen fills its pager asynchronously, so the view is looked up again on every
        // poll until it has an adapter.
        waitFor { pager = team.findViewById(R.id.pager); pager?.adapter != null }
        val cards = pager!!
        val pages = (cards.adapter as TabPagerAdapter).fragments
        // Moves one page at a time until the shown page's texts contain the opponent. Idling the
        // main looper lays out the new page. The check fails with a message instead of running
        // past the last page; with 3 pages, it stops at index 2.
        while ("Night Owls" !in texts(pages[cards.currentItem].requireView())) {
            check(cards.currentItem < pages.size - 1) { "no card of Night Owls" }
            cards.currentItem = cards.currentItem + 1
            shadowOf(Looper.getMainLooper()).idle()
        }
        clickText(pages[cards.currentItem].requireView(), "Night Owls")
        val preview = follow<PreviewActivity>(team)
        // The chat button needs the loaded series, so the test waits for it before clicking.
        waitFor { preview.series != null }
        preview.requireViewById<View>(R.id.fabChat).performClick()
        return follow(preview)
    }

    /**
     * Depth-first text collection: a TextView gives its own text, a ViewGroup gives its children's
     * texts in order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** The texts of the rows on screen, top first. */
    private fun messages(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txtContent)?.text?.toString() }

    /**
     * Fills the comment box and presses send without checking whether the button is enabled.
     */
    private fun send(chat: MatchChatActivity, text: String) {
        chat.requireViewById<EditText>(R.id.etComment).setText(text)
        chat.requireViewById<View>(R.id.btnSend).performClick()
    }

    @Test
    fun signedInMessageGoesOnTopOfTheSeriesChat() {
        signedIn()
        val chat = openChat()
        val list = chat.requireViewById<RecyclerView>(R.id.rvChat)
        // Waits for at least the data set's two rows before filtering them out of any rows sent
        // earlier.
        waitFor { messages(list).size >= 2 }
        // The data set's two messages, newest first (below any sent earlier in this run).
        assertEquals(listOf("Night Owls сильнее", "Кто за Polar Bears?"), messages(list).filter { it in setOf("Night Owls сильнее", "Кто за Polar Bears?") })

        send(chat, "Жду этот матч")
        // The new message is expected as the first row, because the list is newest first.
        waitFor { messages(list).firstOrNull() == "Жду этот матч" }
        assertEquals("Жду этот матч", messages(list).first())
    }

    @Test
    fun signedOutMessageAsksToSignIn() {
        // signedIn is not called here, so the chat opens without a session.
        val chat = openChat()
        waitFor { messages(chat.requireViewById(R.id.rvChat)).isNotEmpty() }
        send(chat, "Привет")
        // The dialog is null until the screen creates it, hence the safe call in the poll.
        waitFor { chat.dialog?.isShowing == true }
        assertTrue(chat.dialog!!.isShowing)
        assertEquals("Войдите, чтобы комментировать", chat.dialog!!.getCustomView().requireViewById<TextView>(R.id.tvCaption).text.toString())
    }
}
