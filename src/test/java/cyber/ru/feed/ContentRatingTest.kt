/*
 * openArticle starts the app, scrolls the News list to the analysis article and opens it as a
 * FeedActivity. The two tests then tap its rate buttons. A signed-in user sees the count change,
 * and a second vote is refused with a toast. A signed-out user gets a dialog asking them to sign
 * in. signedIn() has to run before openArticle so that the article opens with a session.
 */
package cyber.ru.feed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.customview.getCustomView
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/** Job 26: the article screen's + and − buttons rate it on the server. */
class ContentRatingTest : AppTest() {

    /** Opens the analysis article (12 plus, 2 minus) from the News tab. */
    private fun openArticle(): FeedActivity {
        val main = startApp()
        // The list binds only rows near the screen, so the card is scrolled into view before it is
        // tapped.
        scrollToText(main.requireViewById<RecyclerView>(R.id.rvFeed), "Разбор полуфиналов Winter Major")
        clickText(main.window.decorView, "Разбор полуфиналов Winter Major")
        // The FeedActivity type comes from the return type.
        return follow(main)
    }

    @Test
    fun signedInPlusCountsAndASecondVoteIsRefused() {
        signedIn()
        val article = openArticle()
        val count = article.binding.txtRateCount
        assertEquals("10", count.text.toString())
        // isShown is true only when the button and all its ancestors are visible.
        assertTrue(article.binding.imgRatePlus.isShown) // on the bottom bar, shown with the article
        article.binding.imgRatePlus.performClick()
        // The count changes after the server answers, so the test waits for it.
        waitFor { count.text.toString() == "13" }
        assertEquals("13", count.text.toString()) // the server's plus count, now 13

        article.binding.imgRateMinus.performClick()
        // The second vote uses the other button and is still refused.
        waitFor { ShadowToast.getTextOfLatestToast() == "Вы уже голосовали" }
        assertEquals("Вы уже голосовали", ShadowToast.getTextOfLatestToast())
        assertEquals("10", count.text.toString())
    }

    @Test
    fun signedOutVoteAsksToSignIn() {
        val article = openArticle()
        article.binding.imgRateMinus.performClick()
        // The dialog field is null until the tap creates it, so the test waits for it to exist and
        // be showing.
        waitFor { article.dialog?.isShowing == true }
        assertTrue(article.dialog!!.isShowing)
        // getCustomView returns the dialog's custom layout, whose caption carries the sign-in
        // prompt.
        assertEquals("Войдите, чтобы голосовать", article.dialog!!.getCustomView().requireViewById<TextView>(R.id.tvCaption).text.toString())
    }
}
