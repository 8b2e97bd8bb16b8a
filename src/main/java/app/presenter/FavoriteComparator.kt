/*
 * Orders favorites so that those TagSearchPresenter.isSelected reports as selected come first.
 */
package app.presenter

import app.model.NewFavoritesModel

class FavoriteComparator(private val presenter: TagSearchPresenter) : java.util.Comparator<NewFavoritesModel> {
    // Descending by selection state: selected favorites come first
    override fun compare(p1: NewFavoritesModel, p2: NewFavoritesModel): Int {
        // The arguments are swapped, so if only p1 is selected, compareValues(false, true) is
        // negative and p1 sorts first.
        return compareValues(TagSearchPresenter.isSelected(presenter, p2.tagId, p2.id),
                TagSearchPresenter.isSelected(presenter, p1.tagId, p1.id))
    }
}
