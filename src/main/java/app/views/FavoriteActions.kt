package app.views

import app.model.FavoritesModel
import app.model.NewFavoritesModel

/**
 * The tag lists as TagSearchPresenter drives them: loading shown and released, the tags found, the
 * account's favourites, an empty list, an inner error, and the view going away.
 */
interface FavoriteActions {
    fun showLoading()
    fun onRelease()
    fun showModels(models: List<NewFavoritesModel>)
    fun onModelsChanged(models: List<FavoritesModel>)
    fun onHidden()
    fun onReady()
    fun onDetachView()
}
