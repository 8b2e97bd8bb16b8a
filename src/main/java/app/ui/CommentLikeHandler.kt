package app.ui

import chat.moderation.MessageCategory
import app.ui.items.CommentViewHolder

/**
 * Likes the comment shown by the holder with the category picked.
 */
class CommentLikeHandler(private val feedFragment: FeedFragment, private val holder: CommentViewHolder) : (MessageCategory) -> Unit {

    override operator fun invoke(it: MessageCategory) {
        // Position is read when invoked, so it follows items moved since binding; nothing is sent
        // if the item or its id is null.
        val model = feedFragment.commentsAdapter.getItem(holder.adapterPosition)
        model?.let { comment ->
            comment.id?.let { value ->
                feedFragment.commentLikeHandler.value.like(value, it)
            }
        }

    }
}
