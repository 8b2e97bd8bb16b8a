package cyber.ru.comments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.FeedCommentsFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.activities.FeedCommentsListActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/** Jobs 29-32: the comments of a news item, from its article screen's comments button. */
class CommentsTest : AppTest() {

    /** News → the card [title] (the first news item's by default) → its comments button. */
    private fun openComments(title: String = "Aurora Gaming вышла в финал верхней сетки Winter Major"): FeedCommentsListActivity {
        val main = startApp()
        scrollToText(main.requireViewById(R.id.rvFeed), title)
        clickText(main.window.decorView, title)
        val article = follow<FeedActivity>(main)
        article.requireViewById<View>(R.id.imgComments).performClick()
        return follow(article)
    }

    /** The shown tab's list. */
    private fun list(screen: FeedCommentsListActivity): RecyclerView =
        (screen.pagerAdapter.getItem(screen.binding.pager.currentItem) as FeedCommentsFragment).binding.rvComments

    /** The comment texts of [list], top first. */
    private fun texts(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txtContent)?.text?.toString() }

    /** [view]'s top in its window. */
    private fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** The row of [list] that shows the comment [text], scrolled to. */
    private fun row(list: RecyclerView, text: String): View {
        var row: View = scrollToText(list, text)
        while (row.parent !== list) row = row.parent as View
        return row
    }

    /** Job 29: the first tab lists the newest first; the "Старые" tab the oldest first. */
    @Test
    fun commentsButtonListsTheCommentsNewestFirstAndOldestInTheirTab() {
        val screen = openComments()
        waitFor { texts(list(screen)).size == 3 }
        assertEquals(listOf("Зато сработал.", "Драфт во второй карте был странный.", "Отличная игра, особенно третья карта!"), texts(list(screen)))
        // The divider drawn under a row stays clear of the next row's author and time.
        val rows = list(screen).let { l -> (0 until l.childCount).map(l::getChildAt).filter { it.findViewById<View>(R.id.txtUserName) != null } }
        val divider = ContextCompat.getDrawable(screen, R.drawable.feed_list_divider)!!.intrinsicHeight
        assertTrue(top(rows[0]) + rows[0].height + divider <= top(rows[1].requireViewById(R.id.txtUserName)))

        clickText(screen.binding.tabs, "Старые")
        waitFor { texts(list(screen)).size == 3 }
        assertEquals(listOf("Отличная игра, особенно третья карта!", "Драфт во второй карте был странный.", "Зато сработал."), texts(list(screen)))
        findText(list(screen), "Ответ на комментарий") // the reply's link to its parent
    }

    /** The sign-in prompt [screen] shows, if any. */
    private fun prompt(screen: FeedCommentsListActivity): String? =
        screen.dialog?.takeIf { it.isShowing }?.getCustomView()?.requireViewById<TextView>(R.id.tvCaption)?.text?.toString()

    private fun send(screen: FeedCommentsListActivity, text: String) {
        screen.requireViewById<EditText>(R.id.etComment).setText(text)
        screen.requireViewById<View>(R.id.imgSend).performClick()
    }

    /** Job 30: a signed-in reply goes on top of the newest tab, linked to its parent comment. */
    @Test
    fun signedInReplyIsPostedOnTopOfTheNewestTab() {
        signedIn()
        val screen = openComments("Разбор полуфиналов Winter Major")
        val list = list(screen)
        row(list, "Хороший разбор.").requireViewById<View>(R.id.txtReply).performClick()
        send(screen, "Согласен, драфты разобраны отлично")

        waitFor { texts(list).firstOrNull() == "Согласен, драфты разобраны отлично" }
        assertEquals("Согласен, драфты разобраны отлично", texts(list).first())
        assertEquals(View.VISIBLE, list.getChildAt(0).requireViewById<View>(R.id.llParentContainer).visibility)
        assertEquals("", screen.requireViewById<EditText>(R.id.etComment).text.toString())
    }

    @Test
    fun signedOutCommentAsksToSignIn() {
        val screen = openComments()
        waitFor { texts(list(screen)).isNotEmpty() }
        send(screen, "Привет")
        waitFor { prompt(screen) != null }
        assertEquals("Войдите, чтобы комментировать", prompt(screen))
    }

    /** Job 31: + on a comment counts on the server; a second vote is refused and the count kept. */
    @Test
    fun signedInCommentRatingCountsOnce() {
        signedIn()
        val screen = openComments()
        val row = row(list(screen), "Драфт во второй карте был странный.")
        val count = row.requireViewById<TextView>(R.id.txtRateCount)
        assertEquals("-1", count.text.toString())
        row.requireViewById<View>(R.id.imgRatePlus).performClick()
        assertEquals("0", count.text.toString())
        // The server's answer: the comment's total becomes the one it counted.
        val comment = (screen.pagerAdapter.getItem(0).commentsAdapter!!).getCommentAt(list(screen).getChildAdapterPosition(row))!!
        waitFor { comment.rateTotal == 0 }

        row.requireViewById<View>(R.id.imgRateMinus).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Вы уже голосовали" }
        assertEquals("Вы уже голосовали", ShadowToast.getTextOfLatestToast())
        assertEquals("0", count.text.toString()) // the total the server gave for the plus
    }

    @Test
    fun signedOutCommentRatingShowsTheServersWord() {
        val screen = openComments()
        val row = row(list(screen), "Драфт во второй карте был странный.")
        row.requireViewById<View>(R.id.imgRatePlus).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Чтобы голосовать, войдите", ShadowToast.getTextOfLatestToast())
        assertEquals("-1", row.requireViewById<TextView>(R.id.txtRateCount).text.toString())
    }

    /** A long press on a comment, a category and "Выбрать". */
    private fun complain(screen: FeedCommentsListActivity) {
        row(list(screen), "Зато сработал.").performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        clickText(dialog.window!!.decorView, "Спам")
        clickText(dialog.window!!.decorView, "Выбрать")
    }

    /** Job 32: a signed-in complaint is sent. */
    @Test
    fun signedInComplaintIsSent() {
        signedIn()
        val screen = openComments()
        complain(screen)
        waitFor { ShadowToast.getTextOfLatestToast() == "Жалоба отправлена" }
        assertEquals("Жалоба отправлена", ShadowToast.getTextOfLatestToast())
    }

    /** The server answers a signed-out complaint 401: the screen asks to sign in. */
    @Test
    fun signedOutComplaintAsksToSignIn() {
        val screen = openComments()
        complain(screen)
        waitFor { prompt(screen) != null }
        assertEquals("Войдите, чтобы комментировать", prompt(screen))
    }
}
