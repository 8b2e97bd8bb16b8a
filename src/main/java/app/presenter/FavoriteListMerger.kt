package app.presenter

import app.model.NewFavoritesModel

private class FavoriteListMerger(private val favoriteList: List<NewFavoritesModel>) : (List<NewFavoritesModel>, List<NewFavoritesModel>) -> List<NewFavoritesModel> {
    override fun invoke(old: List<NewFavoritesModel>, new: List<NewFavoritesModel>): List<NewFavoritesModel> {
        // The set keeps the first occurrence in insertion order: favoriteList, then new, then old.
        // Favorites [A], new [B, A] and old [C, B] give [A, B, C].
        return (favoriteList + (new + old)).toMutableSet().toList()
    }
}

/**
 * The merger for a list that arrives untyped (the upstream of FavoriteTagsMerger): its items are
 * the tag rows.
 */
@Suppress("UNCHECKED_CAST")
fun FavoriteListMerger(favoriteList: List<*>): (List<NewFavoritesModel>, List<NewFavoritesModel>) -> List<NewFavoritesModel> =
    FavoriteListMerger(favoriteList as List<NewFavoritesModel>)
