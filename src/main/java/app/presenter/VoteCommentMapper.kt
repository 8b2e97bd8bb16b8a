/*
 * Maps a content id to a rate request that sends the stored vote, the id and the fixed type
 * "comment" through presenter.disposables.api.
 */
package app.presenter

import kotlin.jvm.functions.Function1

class VoteCommentMapper(private val presenter: CommentVotePresenter, private val vote: String): Function1<String, Any> {
    private val type = "comment"


    override fun invoke(contentId: String): Any {
        return presenter.disposables.api.rate(vote, contentId, type)
    }
}
