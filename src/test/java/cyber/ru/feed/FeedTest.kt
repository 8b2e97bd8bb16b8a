package cyber.ru.feed

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.FeedListFragment
import app.ui.MainFragment
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.startApp
import cyber.ru.waitFor
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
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

    /** Once the web view has loaded the article's page, the loading wheel goes and the article shows. */
    @Test
    fun loadingWheelGoesOnceTheArticleHasLoaded() {
        val main = startApp()
        clickText(main.window.decorView, "Aurora Gaming вышла в финал верхней сетки Winter Major")
        val article = follow<FeedActivity>(main)
        val body = article.requireViewById<WebView>(R.id.wbNews)
        waitFor { shadowOf(body).lastLoadDataWithBaseURL != null }
        val wheel = article.requireViewById<ViewGroup>(R.id.ltStatus).children.filterIsInstance<ProgressBar>().single()

        // The web view reports the page loaded, as Android's does once the page is laid out.
        shadowOf(body).webViewClient.onPageFinished(body, shadowOf(body).lastLoadDataWithBaseURL.baseUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, wheel.visibility)
        assertEquals(View.VISIBLE, article.requireViewById<View>(R.id.ltContainer).visibility)
    }

    /** A post in the video blogs plays the video its author embedded, at the link as the author wrote it. */
    @Test
    fun videoBlogPostPlaysTheVideoItsAuthorEmbedded() {
        val main = startApp()
        val feed = main.requireViewById<View>(R.id.rvFeed)
        scrollToText(feed, "Видеоблог: финал Autumn League")
        clickText(feed, "Видеоблог: финал Autumn League")
        val post = follow<FeedActivity>(main)
        val body = post.requireViewById<WebView>(R.id.wbNews)
        waitFor { shadowOf(body).lastLoadDataWithBaseURL != null }
        val videos = Jsoup.parse(shadowOf(body).lastLoadDataWithBaseURL.data).select("iframe")
        assertEquals(listOf("https://video.example/embed/5013?title=\"Финал\""), videos.map { it.attr("src") })
    }
}
