/*
 * Declares callbacks for load-state changes, favorite toggles, tag picks, loaded items and item
 * selection.
 */
package tournament

import ui.feedback.Direction

interface TournamentAdapterListener {
    fun onLoadingStateChanged(loading: Boolean)

    fun onFavoriteToggled(item: Direction, favorite: Boolean)

    fun onTagSelected(tagId: Int)

    fun onItemsLoaded(items: List<*>)

    fun onItemStateChanged(item: Direction, selected: Boolean)
}
