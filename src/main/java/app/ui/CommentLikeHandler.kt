package app.ui

import chat.moderation.MessageCategory
import app.ui.items.CommentViewHolder

/**
 * Reports the comment shown by the holder as abusive, under the category picked.
 */
class CommentLikeHandler(private val feedFragment: FeedFragment, private val holder: CommentViewHolder) : (MessageCategory) -> Unit {

    override operator fun invoke(it: MessageCategory) {
        // Position is read when invoked, so it follows items moved since binding; nothing is sent
        // if the item or its id is null.
        val model = feedFragment.commentsAdapter.getCommentAt(holder.adapterPosition)
        model?.let { comment ->
            comment.serviceId?.let { value ->
                feedFragment.statsTracker.sendReport(value, it)
            }
        }

    }
}
