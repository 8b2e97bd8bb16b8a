/*
 * Shows a mixed list of player models and native ads, holding the items list it is given and
 * letting an ad source write loaded ads into it through AdItemsSource. bindItem replaces an entry
 * and notifies a change, which makes RecyclerView ask getItemViewType again. A slot therefore
 * moves from the fallback row to an ad row once its NativeAdModel carries a nativeAd. Player rows
 * take their favorite state from ids, matched against the player's tagId, and rebuild a hero strip
 * on every bind.
 */
package app.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.model.NativeAdModel
import app.ui.items.EmptyViewHolder as FallbackViewHolder
import app.ui.items.HeroViewHolder
import app.ui.items.NewPlayerViewHolder
import ads.AdItemsSource
import ads.NativeAdViewHolder
import com.bumptech.glide.Glide
import cyber.ru.App
import cyber.ru.model.NewPlayerModel
import ru.cyber.R

class MixedAdapter(
    private var ids: Set<String>?,
    private val items: MutableList<Any>,
    private val onItemClick: (String) -> Unit,
    private val onFavoriteClick: (ImageView, Int, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdItemsSource {
    /**
     * Bind item
     *
     * @param index
     * @param nativeAd
     */
    override fun bindItem(index: Int, nativeAd: NativeAdModel) {
        // Indexes outside 0 until itemCount are ignored instead of throwing.
        if (index >= 0 && index < itemCount) {
            items[index] = nativeAd
            notifyItemChanged(index)
        }
    }

    /**
     * Get item
     *
     * @param position
     */
    override fun getItem(position: Int) = items.getOrNull(position)

    /**
     * Get item count
     */
    override fun getItemCount() = items.size

    /**
     * Get item view type
     *
     * @param position
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Type 1 is a player, 2 an ad whose nativeAd is loaded, and -1 anything else, including an
        // ad model still waiting for its nativeAd. onCreateViewHolder maps -1 to the fallback row,
        // which onBindViewHolder leaves unbound.
        return when {
            item is NewPlayerModel -> {
                1
            }
            item is NativeAdModel && item.nativeAd != null -> {
                2
            }
            else -> {
                -1
            }
        }
    }

    /**
     * On bind view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FallbackViewHolder) {
            return
        }
        val item = items[position]
        when (holder) {
            is NativeAdViewHolder -> {
                if (item is NativeAdModel) {
                    holder.bind(item = item)
                }
            }
            is NewPlayerViewHolder -> {
                if (item is NewPlayerModel) {
                    holder.player = item
                    holder.favoriteIds = this.ids
                    val binding = holder.binding
                    if (App.instance.nightMode) {
                        binding.root.setBackgroundResource(R.drawable.card_full_black)
                    } else {
                        binding.root.setBackgroundResource(R.drawable.card_full_white)
                    }
                    Glide.with(holder.itemView.context).load(item.logo).apply(holder.requestOptions).into(binding.imgPlayer)
                    // The favorite toggle shows only for a positive tagId; its ring is still
                    // chosen below either way.
                    binding.imgFavorites.isVisible = item.tagId > 0

                    // Every favorite id is parsed before the match is checked
                    val playerId = item.tagId
                    // Each entry must be a numeric string, since toInt throws
                    // NumberFormatException otherwise. A null ids set counts as not favorite.
                    val isFavorite = holder.favoriteIds?.filter { it.toInt() == playerId }?.firstOrNull() != null
                    if (isFavorite) {
                        binding.imgFavorites.setImageResource(R.drawable.favorites_active_ring)
                    } else {
                        binding.imgFavorites.setImageResource(R.drawable.favorites_inactive_ring)
                    }
                    // Empty strings replace null fields so a recycled row does not keep the
                    // previous player's text.
                    binding.txtNick.text = item.nick ?: ""
                    binding.txtName.text = item.name ?: ""
                    binding.txtRole.text = item.team?.name ?: ""

                    val heroes = item.heroes
                    if (!heroes.isNullOrEmpty()) {
                        binding.ltHeroes.isVisible = true
                        // The strip is cleared first because the holder is reused, and each bind
                        // adds one new view per hero.
                        binding.ltHeroes.removeAllViews()
                        heroes.forEachIndexed { index, hero ->
                            val v = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_hero_in_team, null)
                            val heroViewHolder = HeroViewHolder(v)
                            if (index == 1) {
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Horizontal margins of 22dp around the second hero
                                val margin = 22f
                                // Uses the system display density: at 2.0 the 22dp margin becomes
                                // 44 px on each side, truncated by toInt.
                                params.setMargins(
                                    (Resources.getSystem().displayMetrics.density * margin).toInt(), 0,
                                    (margin * Resources.getSystem().displayMetrics.density).toInt(), 0
                                )
                                v.layoutParams = params
                            }
                            heroViewHolder.bind(hero)
                            binding.ltHeroes.addView(v)
                        }
                    } else {
                        binding.ltHeroes.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * On create view holder
     *
     * @param parent
     * @param viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Player rows get both click callbacks; ad rows get the backgrounds for dark and
                // light mode.
                NewPlayerViewHolder(
                    parent.inflateView(R.layout.re_item_player_list),
                    playerClickListener = onItemClick,
                    favoriteClickListener = onFavoriteClick
                )
            }
            2 -> {
                NativeAdViewHolder(
                    parent.inflateView(R.layout.re_mo_pub_native_ad_list_item_small),
                    darkBackgroundRes = R.drawable.card_full_black,
                    lightBackgroundRes = R.drawable.card_full_white
                )
            }
            else -> {
                FallbackViewHolder(parent.inflateView(R.layout.item_fallback))
            }
        }
    }
}
