/*
 * Feeds a RecyclerView with a mixed list of stream rows and native ad rows held in data, choosing
 * a holder per item type. Ads arrive through bindItem, which swaps an ad into an existing slot and
 * rebinds it. Stream rows draw their favorite icon from the set st, and updateFavorites replaces
 * that set and rebinds only rows whose streamer's favorite state changed. Other items, and ads
 * without a loaded native ad, get an empty fallback row.
 */
package app.adapters

import ads.AdItemsSource
import ads.NativeAdViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.model.ActiveStreamModel
import app.model.NativeAdModel
import app.ui.items.ActiveStreamViewHolder
import app.ui.items.ProgressViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import cyber.ru.App
import listener.SeriesListener
import ru.cyber.R
import app.ui.items.EmptyViewHolder as FallbackViewHolder

class MixedFeedAdapter(
    var st: MutableSet<String>?,
    clickListener: SeriesListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdItemsSource {

    val clickListener: SeriesListener
    var data = ArrayList<Any>()

    init {
        this.clickListener = clickListener
    }

    /**
     * Slots outside the current data range are ignored, so an ad that arrives after the list
     * shrank is dropped instead of throwing.
     */
    override fun bindItem(index: Int, ad: NativeAdModel) {
        if (index in 0 until getItemCount()) {
            data[index] = ad
            notifyItemChanged(index)
        }
    }

    override fun getItem(i: Int): Any? = data.getOrNull(i)

    fun updateFavorites(favorites: MutableSet<String>) {
        val old = st
        // If st was never set, updates are ignored. Rows are bound from st, not from their holder's
        // set.
        if (old == null) return
        if (favorites != old) {
            // elements present in only one of the two sets
            val diff = mutableSetOf<String>().apply {
                addAll(old)
                addAll(favorites)
                removeAll(old.intersect(favorites))
            }
            if (diff.isNotEmpty()) {
                st = favorites
                // Stream rows whose streamer changed favorite state are rebound, so their icons follow.
                data.forEachIndexed { i, item ->
                    if (item is ActiveStreamModel && diff.contains(item.tagId.toString())) notifyItemChanged(i)
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Type 2 needs a loaded nativeAd; an ad model still lacking one falls to -1 and gets the
     * fallback row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item is NativeAdModel && item.nativeAd != null -> 2
            item is ActiveStreamModel -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fallback and progress rows carry no data to bind.
        if (holder is FallbackViewHolder) return
        if (holder is ProgressViewHolder) return

        val item = data[position]
        if (holder is NativeAdViewHolder && item is NativeAdModel) {
            holder.bind(item)
        } else if (holder is ActiveStreamViewHolder && item is ActiveStreamModel) {
            val binding = holder.binding

            // The card background follows the app-wide night mode flag and is set on every bind,
            // so a recycled holder never keeps the other one.
            if (App.instance.nightMode) {
                binding.root.setBackgroundResource(R.drawable.card_full_black)
            } else {
                binding.root.setBackgroundResource(R.drawable.card_full_white)
            }

            val playerId = item.tagId
            // Favorite means some entry of st equals tagId as a number, so "7" matches tagId 7;
            // every entry must parse as an Int or toInt throws here, and a null st shows every row
            // as not favorite.
            val isFavorite = st?.filter { it.toInt() == playerId }?.isNotEmpty() == true

            if (isFavorite) {
                binding.imgFavorites.setImageResource(R.drawable.ic_stream_favorite_active)
            } else {
                binding.imgFavorites.setImageResource(R.drawable.ic_stream_favorite_inactive)
            }

            Glide.with(binding.root.getContext())
                .load(item.playerLogo)
                .apply(RequestOptions().transform(CircleCrop())
                    .placeholder(ContextCompat.getDrawable(binding.root.getContext(), R.drawable.placeholder_player)))
                .into(binding.imgPlayer)

            // The team image stays visible when either a name or a logo exists, so a team with a
            // name but no logo still keeps the image slot.
            if (item.teamName != null || item.teamLogo != null) {
                Glide.with(binding.root.getContext())
                    .load(item.teamLogo)
                    .apply(RequestOptions().placeholder(ContextCompat.getDrawable(binding.root.getContext(), R.drawable.placeholder_team)))
                    .into(binding.imgTeam)
                binding.imgTeam.setVisibility(View.VISIBLE)
            } else {
                binding.imgTeam.setVisibility(View.GONE)
            }

            Glide.with(binding.root.getContext())
                .load(item.preview)
                .into(binding.imgPreview)

            binding.txtName.setText(item.name)
            binding.txtNick.setText(item.nick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The set passed here is the one st held at creation; updateFavorites assigns a new
            // set to st rather than changing this one.
            1 -> ActiveStreamViewHolder(parent.inflateView(R.layout.item_active_stream), clickListener, st)
            2 -> NativeAdViewHolder(parent.inflateView(R.layout.re_mo_pub_native_ad_list_item_big), R.drawable.card_full_black, R.drawable.card_full_white)
            else -> FallbackViewHolder(parent.inflateView(R.layout.item_fallback))
        }
    }
}
