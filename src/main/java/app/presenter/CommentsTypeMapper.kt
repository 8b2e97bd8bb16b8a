package app.presenter

import app.model.FeedCommentsModel
import io.reactivex.functions.Function

/**
 * Hands a page of comments to the list as its rows (the list also holds ad and placeholder rows).
 * [count] is the page size that was asked for.
 */
class CommentsTypeMapper(private val count: Int) : Function<List<FeedCommentsModel>, List<Any>> {
    override fun apply(models: List<FeedCommentsModel>): List<Any> = models
}
