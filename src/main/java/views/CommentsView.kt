package views

/**
 * A list of comments, as CommentPresenter and its handlers drive it: loading, a page of comments
 * (or none), errors, and the answer to a complaint. The comments screen (FeedCommentsFragment) and
 * the article's comment preview each show what they have room for, so a callback a screen has no
 * use for does nothing.
 */
interface CommentsView {
    fun showLoading() {}
    fun hideLoading() {}
    /** A new list is about to load: the article's preview empties its rows and shows a loading row. */
    fun showCommentsLoader() {}
    fun showComments(models: List<Any>) {}
    fun onLoadEmpty() {}
    fun onRefresh() {}
    fun showConnectionError() {}
    fun showInnerError() {}
    fun onComplaintSuccess() {}
    fun showConnectionFailure() {}
    fun showAuthRequired() {}

    // The names ListResultConsumer calls onLoadEmpty and showComments by.
    fun showEmpty() { onLoadEmpty() }
    @Suppress("UNCHECKED_CAST")
    fun addComments(models: List<*>) { showComments(models as List<Any>) }
}
