package cyber.ru.comments

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import cyber.ru.signIn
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

    /** News → the first card → its comments button. */
    private fun openComments(): FeedCommentsListActivity {
        val main = startApp()
        clickText(main.window.decorView, "Aurora Gaming вышла в финал верхней сетки Winter Major")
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

    /** The row of [list] that shows the comment [text]. */
    private fun row(list: RecyclerView, text: String): View {
        waitFor { text in texts(list) }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtContent)?.text?.toString() == text }
    }

    /** Job 29: the first tab lists the newest first; the "Старые" tab the oldest first. */
    @Test
    fun commentsButtonListsTheCommentsNewestFirstAndOldestInTheirTab() {
        val screen = openComments()
        waitFor { texts(list(screen)).size == 3 }
        assertEquals(listOf("Зато сработал.", "Драфт во второй карте был странный.", "Отличная игра, особенно третья карта!"), texts(list(screen)))

        clickText(screen.binding.tabs, "Старые")
        waitFor { texts(list(screen)).size == 3 }
        assertEquals(listOf("Отличная игра, особенно третья карта!", "Драфт во второй карте был странный.", "Зато сработал."), texts(list(screen)))
        findText(list(screen), "Ответ на комментарий") // the reply's link to its parent
    }
}
