/*
 * Maps the inherited ImageLoadingView calls onto favourite-toggle methods. All but two overrides
 * below forward one inherited call, with its arguments in the same order, to a declared method, so
 * an implementer writes only the declared ones and calls made through the inherited names reach
 * them. showNetworkError and showError do nothing.
 */
package cyber.ru.view

import android.widget.ImageView
import app.model.ImageLoadingView

/**
 * Favourite toggles of a fragment, under the names FavoriteBaseFragment gives ImagePresenter's
 * view calls.
 */
interface FavoriteView : ImageLoadingView {
    fun onIdsChanged(ids: List<Int>)
    fun playScaleAnimation(image: ImageView)
    fun clearImageAnimation(image: ImageView)
    fun onItemsLoaded(ids: List<Int>, isFav: Boolean)
    fun onStartLoading()
    fun onFinishLoading()
    fun addFavorite(type: String, image: ImageView, favTeam: Int)
    fun removeFavorite(type: String, image: ImageView, favTeam: Int)
    fun toggleSubscribe(type: String, image: ImageView, id: Int, isGame: Boolean)

    /**
     * The pairing is crossed: clearImage starts the scale animation, and showPlaceholder clears
     * it.
     */
    override fun clearImage(image: ImageView) = playScaleAnimation(image)
    override fun showPlaceholder(image: ImageView) = clearImageAnimation(image)
    /**
     * isEvents arrives as toggleSubscribe's isGame flag, and the id passes through unchanged.
     */
    override fun showImage(type: String, image: ImageView, id: Int, isEvents: Boolean) =
        toggleSubscribe(type, image, id, isEvents)
    override fun showAvatar(type: String, image: ImageView, id: Int) = addFavorite(type, image, id)
    override fun showBanner(type: String, image: ImageView, id: Int) = removeFavorite(type, image, id)
    override fun hideLoading() = onFinishLoading()
    override fun showNetworkError() {}
    override fun showError() {}
    override fun onItemsUpdated(ids: List<Int>) = onIdsChanged(ids)
    override fun showIds(ids: List<Int>, isEvents: Boolean) = onItemsLoaded(ids, isEvents)
}
