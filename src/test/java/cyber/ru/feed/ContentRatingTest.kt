package cyber.ru.feed

import ads.CommentSource
import api.ApiProvider
import app.model.FeedCommentsModel
import app.model.TestRateModel
import app.presenter.RatingPresenter3
import app.ui.items.BaseViewHolder
import app.view.ErrorView
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 26 through RatingPresenter3, as FeedActivity's rate buttons use it (FeedRatePlusListener:
 * vote("plus", item id, "post" for a blog)); FeedActivity does not compile yet.
 */
class ContentRatingTest : AppTest() {

    /** What the article screen's rate bar would get. */
    private class RateBar : ErrorView {
        val results = ArrayList<TestRateModel>()
        var signInAsked = false
        var failed = false
        override fun showConnectionError() { failed = true }
        override fun showInnerError() { failed = true }
        override fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) { signInAsked = true }
        override fun onReplyResult(model: TestRateModel, holder: BaseViewHolder<*>?, vote: String, comment: FeedCommentsModel?) {
            results.add(model)
        }
    }

    @Test
    fun signedInPlusOnABlogPostCountsOnceAndASecondIsRefused() {
        ApiProvider().api.login("demo@example.com", "demo1234", 1).blockingFirst()
        val bar = RateBar()
        val voter = RatingPresenter3(CommentSource(0), bar, Open)

        voter.vote("plus", "5004", "post")
        waitFor { bar.results.size == 1 || bar.failed }
        val counted = bar.results[0]
        assertTrue(counted.messageOk != null)
        assertEquals(5, counted.rateAfter) // 5 plus, 1 minus, and this plus

        voter.vote("plus", "5004", "post")
        waitFor { bar.results.size == 2 || bar.failed }
        assertNull(bar.results[1].messageOk)
        assertEquals("RATE_ALREADY_VOTED", bar.results[1].errorCode)
        assertEquals(5, bar.results[1].rateAfter)
    }

    @Test
    fun signedOutVoteAsksToSignIn() {
        val bar = RateBar()
        RatingPresenter3(CommentSource(0), bar, Open).vote("fuuu", "5004", "post")
        waitFor { bar.signInAsked || bar.results.isNotEmpty() || bar.failed }
        assertTrue(bar.signInAsked)
    }
}
