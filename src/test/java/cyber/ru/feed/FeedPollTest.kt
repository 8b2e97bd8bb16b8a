package cyber.ru.feed

import app.mapper.ModelMapper
import app.model.SendPollModel
import app.presenter.ItemLoadPresenter
import app.presenter.ItemMapper
import app.presenter.ItemPresenter
import app.presenter.PollVoteListener
import app.view.PollItemListener
import cyber.ru.AppTest
import cyber.ru.Open
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 28 through the presenters FeedFragment joins for its poll (ItemPresenter sends the vote,
 * ItemLoadPresenter reads back the variant the user gave); the screens do not compile yet.
 */
class FeedPollTest : AppTest() {

    private class Poll : PollVoteListener, PollItemListener {
        val answers = ArrayList<SendPollModel>()
        var votedVariant = 0
        var failed = false
        override fun showItem(model: SendPollModel, variant: Int, itemPosition: Int) { answers.add(model) }
        override fun showNetworkError() { failed = true }
        override fun showError() { failed = true }
        override fun onPollVoteUpdated(postId: Int, pollVariantId: Int, postPosition: Int) { votedVariant = pollVariantId }
        override fun onPollItemClicked(sendPollModel: SendPollModel, pollItemId: Int, postId: Int) {}
        override fun onConnectionError() { failed = true }
        override fun onServerError() { failed = true }
    }

    @Test
    fun voteShowsTheNewCountsIsRememberedAndCannotBeRepeated() {
        val poll = Poll()
        val voter = ItemPresenter(ItemMapper(), poll, Open)
        voter.loadAndShow(5006, 2, 0)
        waitFor { poll.answers.size == 1 || poll.failed }
        val counted = poll.answers[0]
        assertEquals(1, counted.status)
        assertEquals(101, counted.data!!.votes)
        assertEquals(36, counted.data!!.variants.first { it.id == 2 }.votes)

        // Reopened: the server tells which variant this user picked.
        ItemLoadPresenter(ModelMapper(), poll, Open).updateItem(5006, 0)
        waitFor { poll.votedVariant != 0 || poll.failed }
        assertEquals(2, poll.votedVariant)

        voter.loadAndShow(5006, 1, 0)
        waitFor { poll.answers.size == 2 || poll.failed }
        assertEquals(0, poll.answers[1].status)
        assertEquals("voted", poll.answers[1].error!!.code)
        assertEquals(101, poll.answers[1].data!!.votes)
    }
}
