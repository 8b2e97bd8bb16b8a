/*
 * Lists favorites models with a trailing progress row and marks each row active or inactive by
 * matching it against two sets of ids. The constructor always starts with the placeholder, and
 * appendItems removes it before adding a page, so a caller that wants another page must call
 * addLoadingItem again. Binding compares tagIds with the model's tagId through TagIdPredicate and
 * favoriteIds with its id through IdPredicate, and either match selects the active ring.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.NewFavoritesModel
import app.ui.items.FavoritesViewHolder
import app.ui.items.ProgressViewHolder
import com.bumptech.glide.Glide
import ru.cyber.R

class FavoritesAdapter(
    var tagIds: Set<String>?,
    var favoriteIds: Set<String>?,
    private val showRing: Boolean,
    private val layoutMode: Int,
    private val onFavoriteClick: ((ImageView, Int, String) -> Unit)?,
    private val contentClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var loading = false
    val items = mutableListOf<NewFavoritesModel?>()

    /**
     * loading is still false here, so a new adapter always holds one null placeholder.
     */
    init {
        if (!loading) {
            addLoadingItem()
        }
    }

    /**
     * Append items
     *
     * @param models models to append
     */
    fun appendItems(models: List<NewFavoritesModel>) {
        // Example: from [null], appending 3 models removes the placeholder, inserts at 0 and
        // notifies range (0, 3), leaving no progress row.
        removeLoadingItem()
        val size = items.size
        items.addAll(size, models)
        notifyItemRangeInserted(size, models.size)
    }

    /**
     * Remove loading item
     */
    fun removeLoadingItem() {
        // Assumes the placeholder is the last element; after removal itemCount equals its old
        // index.
        if (loading && itemCount > 0) {
            items.removeAt(itemCount - 1)
            notifyItemRemoved(itemCount)
            loading = false
        }
    }

    /**
     * Add loading item
     */
    fun addLoadingItem() {
        if (!loading) {
            items.add(null)
            loading = true
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * Get item count
     */
    override fun getItemCount() = items.size

    /**
     * Get view type
     *
     * @param position position
     */
    override fun getItemViewType(position: Int) = if (loading && position == itemCount - 1 && items[position] == null) 1 else 2

    /**
     * Swaps both id sets without notifying, so rows already bound keep their ring until they are
     * bound again.
     */
    fun updateIds(tagIds: Set<String>?, favoriteIds: Set<String>?) {
        this.tagIds = tagIds
        this.favoriteIds = favoriteIds
    }

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (loading && position == itemCount - 1 && items[position] == null) {
            return
        }
        when (holder) {
            is FavoritesViewHolder -> {
                val item = items[position] as NewFavoritesModel

                // tagIds entries must be numeric strings, since TagIdPredicate parses each with
                // toInt. A null set gives false here.
                val favoriteTagId = this.tagIds?.any(TagIdPredicate(item.tagId)) ?: false
                val favoriteId = this.favoriteIds?.any(IdPredicate(item.id)) ?: false
                val isFavorite = favoriteTagId || favoriteId

                holder.currentItem = item
                val binding = holder.binding
                Glide.with(binding.root.context).load(item.logo).apply(holder.glideOptions).into(binding.imgLogo)
                binding.tvName.text = item.name
                if (isFavorite) {
                    binding.imgFavorites.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, R.drawable.favorites_active_ring)
                    )
                } else {
                    binding.imgFavorites.setImageDrawable(
                        ContextCompat.getDrawable(binding.root.context, R.drawable.favorites_inactive_ring)
                    )
                }
            }
        }
    }

    /**
     * On create view holder
     *
     * @param parent parent view
     * @param viewType view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 is the placeholder. Every other row gets the click callbacks, showRing and
        // layoutMode through its holder.
        return if (viewType == 1) {
            ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false))
        } else {
            FavoritesViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_favorites_list, parent, false),
                onFavoriteClick,
                contentClickListener,
                showRing,
                layoutMode
            )
        }
    }
}
