/*
 * Backs a RecyclerView list of calendar groups, tournaments, series rows, native ads and loading
 * rows, all held in the mutable list items. Whole-list replacements go through updateItems, which
 * diffs the new list against a snapshot of the old one. Smaller edits change items in place and
 * notify only the affected positions: loading rows at either end, ad binding, team scores and
 * revealed spoilers. Score and spoiler updates find their rows through findItemsById, so they only
 * touch NewChildModel rows.
 */
package app.calendar3

import app.model.NativeAdModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DelegateAdapter
import ads.AdItemsSource
import ads.NativeAdDelegate
import calendar.child.ChildModel
import calendar.child.NewChildModel
import calendar.child.TournamentChildAdapter
import calendar.child.TournamentChildViewHolder
import app.calendar.CalendarGroupAdapter
import app.calendar.NewTournamentGroupAdapter
import app.common.ItemDiffCallback
import app.common.SpoilerPrefs
import app.common.Spoilers
import java.util.HashSet
import java.util.LinkedHashSet
import ui.feedback.Direction

class FavoritesAdapter(
    favorites: LinkedHashSet<String>,
    tournamentClickListener: (String) -> Unit,
    seriesClickListener: (SeriesModel2) -> Unit,
    previewClickListener: (SeriesModel2) -> Unit,
    favoriteClickListener: (TournamentChildViewHolder, SeriesModel2) -> Unit,
    bookmakerClickListener: (String) -> Unit,
    groupClickListener: (Direction) -> Unit
) : DelegateAdapter<List<Any>>(), AdItemsSource {
    /**
     * Holds the row data for every position. updateItems replaces it with a new list, and the
     * other mutators edit it in place.
     */
    var items: MutableList<Any> = mutableListOf()

    init {
        // Points displayItems at the same list object as items.
        displayItems = items

        delegates += HeaderItem(0)
        delegates += CalendarGroupAdapter(groupClickListener, 1)
        delegates += NewTournamentGroupAdapter(tournamentClickListener)
        delegates += TournamentChildAdapter(
            favorites,
            seriesClickListener,
            previewClickListener,
            favoriteClickListener,
            bookmakerClickListener
        )
        delegates += NativeAdDelegate<Any>()
        fallbackDelegate = HeaderItem(1)
    }

    override fun bindItem(position: Int, item: NativeAdModel) {
        // Out-of-range positions are ignored. With 5 items, position 5 does nothing.
        if (position in 0 until itemCount) {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    override fun getItem(position: Int): Any? {
        // Throws IndexOutOfBoundsException for a bad position, even though the return type is
        // nullable.
        return items[position]
    }

    fun findItemsById(id: String): ArrayList<Any> {
        return items.filterTo(ArrayList()) { it is NewChildModel && it.series.id == id }
    }

    fun hasLoadingItem(): Boolean {
        // A loading row counts only at the first or last position, and an empty list has none.
        return items.isNotEmpty() &&
                (items.first() is LoadingItem ||
                        items.last() is LoadingItem)
    }

    // Diffs the new list against a snapshot of the old one and dispatches the changes
    fun updateItems(list: List<Any>) {
        // The snapshot copy keeps the old contents for the diff after items is replaced below.
        val old = items.toList()
        items = list.toMutableList()
        // Reassigned so that displayItems gets the new list rather than the one replaced on the
        // line above.
        displayItems = items
        val callback = ItemDiffCallback(ArrayList(items), old)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(this)
    }

    fun setBottomLoading(isLoading: Boolean) {
        val old = items.toList()
        val hasLoadingItem = hasLoadingItem()
        // Nothing is added while a loading row sits at either end, so a top loading row also
        // blocks a bottom one.
        if (isLoading && !hasLoadingItem) {
            items.add(LoadingItem())
            notifyItemInserted(items.lastIndex)
        } else if (!isLoading && hasLoadingItem) {
            // Removes only the last loading row whose direction is null; a loading row with a
            // direction stays.
            items.findLast { it is LoadingItem && it.direction == null }?.let {
                items.remove(it)
                notifyItemRemoved(old.lastIndex)
            }
        }
    }

    fun setTopLoading(isLoading: Boolean) {
        val hasLoadingItem = hasLoadingItem()
        if (isLoading && !hasLoadingItem) {
            items.add(0, LoadingItem())
            notifyItemInserted(0)
        } else if (!isLoading && hasLoadingItem) {
            items.find { it is LoadingItem && it.direction == null }?.let {
                items.remove(it)
                notifyItemRemoved(0)
            }
        }
    }

    fun updateTeamScores(left: Int, right: Int, id: String) {
        findItemsById(id).forEach { item ->
            if (item is ChildModel) {
                // Null teams are skipped by the safe calls, but the row is still refreshed.
                item.series.firstTeam?.wins = left
                item.series.secondTeam?.wins = right
                notifyItemChanged(items.indexOf(item))
            }
        }
    }

    // Adds the id to the persisted set of revealed series and refreshes matching rows
    fun addSeriesId(id: String) {
        findItemsById(id).forEach { item ->
            val newIds = HashSet(Spoilers.revealedIds)
            newIds.add(id)
            Spoilers.revealedIds = newIds
            SpoilerPrefs._spoilersList = newIds
            notifyItemChanged(items.indexOf(item))
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true lets RecyclerView recycle the holder even while it still has transient
        // state.
        return true
    }
}
