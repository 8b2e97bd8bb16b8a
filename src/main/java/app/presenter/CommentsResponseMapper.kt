package app.presenter

import app.entity.FeedCommentsEntity
import app.model.FeedCommentsModel
import app.model.ParentCommentModel
import cyber.ru.net.response.ApiResponse
import io.reactivex.functions.Function

/**
 * A page of comments as the list shows them, in the server's order; a page without data is empty.
 */
class CommentsResponseMapper(private val presenter: CommentPresenter) :
    Function<ApiResponse<List<FeedCommentsEntity>>, List<FeedCommentsModel>> {

    override fun apply(response: ApiResponse<List<FeedCommentsEntity>>): List<FeedCommentsModel> =
        response.data.orEmpty().map { toModel(it) }

    companion object {
        fun toModel(it: FeedCommentsEntity) = FeedCommentsModel(
            it.id, it.serviceId, it.userId, it.userName, it.userAvatar, it.content, it.postedTime,
            it.rateTotal, it.ratePlus, it.rateMinus,
            it.parentInfo?.let { parent -> ParentCommentModel(parent.id, parent.userId, parent.userName, parent.content) }
        )
    }
}
