/*
 * Overrides the ImageLoadingView calls listed below by forwarding each one, with its arguments
 * unchanged, to one of the abstract favourite methods declared here. An implementing activity
 * therefore handles those calls under the favourite names, and nothing is stored on the way.
 */
package app.view

import android.widget.ImageView
import app.model.ImageLoadingView

/**
 * Favourite toggles of an activity, under the names FavoriteBaseActivity gives ImagePresenter's
 * view calls.
 */
interface FavoriteActions : ImageLoadingView {
    fun onEmptyAction()
    fun onIdsChanged(ids: List<Int>)
    fun onDataLoaded()
    fun animate(image: ImageView)
    fun clearAnimation(image: ImageView)
    fun addFavorite(type: String, image: ImageView, itemId: Int)
    fun removeFavorite(type: String, image: ImageView, itemId: Int)
    fun toggleSubscription(type: String, image: ImageView, itemId: Int, isEvents: Boolean)
    fun subscribeIds(ids: List<Int>, isEvents: Boolean)

    /**
     * Image calls route by name, not by meaning: clearing an image starts animate and showing a
     * placeholder runs clearAnimation.
     */
    override fun clearImage(image: ImageView) = animate(image)
    override fun showPlaceholder(image: ImageView) = clearAnimation(image)
    override fun showImage(type: String, image: ImageView, id: Int, isEvents: Boolean) =
        toggleSubscription(type, image, id, isEvents)
    override fun showAvatar(type: String, image: ImageView, id: Int) = addFavorite(type, image, id)
    override fun showBanner(type: String, image: ImageView, id: Int) = removeFavorite(type, image, id)
    override fun hideLoading() = onDataLoaded()
    /**
     * Both the network error and the generic error end in onEmptyAction, so an implementer cannot
     * tell them apart.
     */
    override fun showNetworkError() = onEmptyAction()
    override fun showError() = onEmptyAction()
    override fun onItemsUpdated(ids: List<Int>) = onIdsChanged(ids)
    override fun showIds(ids: List<Int>, isEvents: Boolean) = subscribeIds(ids, isEvents)
}
