package app.presenter

import app.model.NewFavoritesModel

private class FavoriteListMerger(private val favoriteList: List<NewFavoritesModel>) : (List<NewFavoritesModel>, List<NewFavoritesModel>) -> List<NewFavoritesModel> {
    override fun invoke(old: List<NewFavoritesModel>, new: List<NewFavoritesModel>): List<NewFavoritesModel> {
        // The set keeps the first occurrence in insertion order: favoriteList, then new, then old.
        // Favorites [A], new [B, A] and old [C, B] give [A, B, C].
        return (favoriteList + (new + old)).toMutableSet().toList()
    }
}
