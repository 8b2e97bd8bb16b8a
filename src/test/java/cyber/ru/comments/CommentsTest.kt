package cyber.ru.comments

import api.ApiProvider
import app.model.FeedCommentsModel
import app.presenter.CommentPresenter
import chat.moderation.MessageCategory
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import views.CommentsView

/**
 * Jobs 29 and 32 through CommentPresenter, the comment list's presenter (the list itself waits on
 * FeedFragment, whose companion colours the ratings of its rows): a sorted page of a news item's
 * comments, and a complaint about one of them.
 */
class CommentsTest : AppTest() {

    /** What the list would show. */
    private class Screen : CommentsView {
        var comments: List<Any>? = null
        var complaintSent = false
        var signInAsked = false
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showComments(models: List<Any>) { comments = models }
        override fun onLoadEmpty() { comments = emptyList() }
        override fun onRefresh() {}
        override fun showConnectionError() {}
        override fun showInnerError() {}
        override fun onComplaintSuccess() { complaintSent = true }
        override fun showConnectionFailure() {}
        override fun showAuthRequired() { signInAsked = true }
    }

    private fun presenter(screen: Screen) = CommentPresenter(null, screen, Open)

    @Test
    fun oldestTabListsTheCommentsOfTheItemWithTheRepliedOne() {
        val screen = Screen()
        presenter(screen).loadComments(5001, 20, "news", 0, hashMapOf("order" to "old"))
        waitFor { screen.comments != null }
        val comments = screen.comments!!.map { it as FeedCommentsModel }
        assertEquals(
            listOf("Отличная игра, особенно третья карта!", "Драфт во второй карте был странный.", "Зато сработал."),
            comments.map { it.content }
        )
        assertEquals("Драфт во второй карте был странный.", comments[2].parentInfo!!.content)
    }

    @Test
    fun complaintIsSentForASignedInUser() {
        ApiProvider().api.login("demo@example.com", "demo1234", 1).blockingFirst()
        val screen = Screen()
        presenter(screen).sendReport("7002", MessageCategory.Spam)
        waitFor { screen.complaintSent }
        assertTrue(screen.complaintSent)
    }

    /** The server answers 401: the list asks the user to sign in. */
    @Test
    fun signedOutComplaintAsksToSignIn() {
        val screen = Screen()
        presenter(screen).sendReport("7002", MessageCategory.Spam)
        waitFor { screen.signInAsked }
        assertTrue(screen.signInAsked)
    }
}
