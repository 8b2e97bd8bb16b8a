/*
 * Returns a new list with selected favorites first; sortedWith is stable, so each group keeps its
 * input order.
 */
package app.presenter

import app.model.NewFavoritesModel

class FavoriteFilter(private val presenter: TagSearchPresenter) : Function1<List<NewFavoritesModel>, List<NewFavoritesModel>> {
    override fun invoke(favorites: List<NewFavoritesModel>): List<NewFavoritesModel> {
        return favorites.sortedWith(FavoriteComparator(presenter))
    }

}
