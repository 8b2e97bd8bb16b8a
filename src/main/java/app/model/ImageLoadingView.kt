package app.model

import android.widget.ImageView

/**
 * The view ImagePresenter reports to while a favourite or subscription request runs.
 */
interface ImageLoadingView {
    /** A request for this icon starts. */
    fun clearImage(image: ImageView)

    /** The request for this icon ended, with success or failure. */
    fun showPlaceholder(image: ImageView)

    /** The server favourites changed; the push subscription follows. */
    fun showImage(type: String, image: ImageView, id: Int, isEvents: Boolean)

    /** Subscribed: the id is now a favourite. */
    fun showAvatar(type: String, image: ImageView, id: Int)

    /** Unsubscribed: the id is no longer a favourite. */
    fun showBanner(type: String, image: ImageView, id: Int)

    fun hideLoading()

    fun showNetworkError()

    fun showError()

    /** A whole id list was subscribed. */
    fun onItemsUpdated(ids: List<Int>)

    /** A whole id list was subscribed, as a group (isEvents) or not. */
    fun showIds(ids: List<Int>, isEvents: Boolean)
}
