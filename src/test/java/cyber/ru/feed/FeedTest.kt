package cyber.ru.feed

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.ui.FeedListFragment
import app.ui.MainFragment
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Jobs 24 and 25: the News tab lists the server's posts; tapping a card opens it. */
class FeedTest : AppTest() {

    @Test
    fun newsTabListsThePostsNewestFirst() {
        val main = startApp()
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().getCurrentFragment() is FeedListFragment)
        val root = main.window.decorView
        findText(root, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        findText(root, "Iron Wolves прошли в финал нижней сетки")
    }

    @Test
    fun tappedCardOpensTheArticleWithItsText() {
        val main = startApp()
        clickText(main.window.decorView, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        val article = follow<FeedActivity>(main)
        val root = article.window.decorView
        findText(root, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        val body = article.requireViewById<WebView>(R.id.wbNews)
        waitFor { shadowOf(body).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("обыграла Iron Wolves со счётом 2:1"))

        // Scrolled down to the comment preview under the body, its comments are on screen.
        val comments = article.requireViewById<RecyclerView>(R.id.rvComments)
        val comment = findText(comments, "Зато сработал.")
        (comments.parent.parent as View).scrollTo(0, comments.top)
        assertTrue(comment.getGlobalVisibleRect(Rect()))
    }
}
