package app.presenter

import app.model.NewFavoritesModel

class FavoriteComparator(private val presenter: TagSearchPresenter) : java.util.Comparator<NewFavoritesModel> {
    // Descending by selection state: selected favorites come first
    override fun compare(p1: NewFavoritesModel, p2: NewFavoritesModel): Int {
        // The arguments are swapped, p2 before p1, so true sorts ahead of false.
        return compareValues(presenter.run { p2.tagId.isSelected(p2.id) },
                presenter.run { p1.tagId.isSelected(p1.id) })
    }
}
