/*
 * Binds a NewMatchStatisticModel row that shows a radiant player and a dire player side by side,
 * with nick, hero, stats, a hero portrait and an item grid for each. Image options, spacing and
 * both grid lists are prepared once per invoke call, outside bind, so decorations and adapters are
 * not stacked on rebinds. The bind block fills both halves the same way and sets portrait clicks
 * that pass playerListener and the model on. Pending portrait loads are cleared when the holder is
 * recycled.
 */
package app.match.delegates

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.click.ActionClickListener
import app.ui.listeners.ActionClickListener as IndexedClickListener
import app.ui.binding.MatchStatisticBinding
import app.ui.decoration.SpacingDecoration
import app.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.adapters.SkeletonAdapter as NewItemAdapter
import image.transform.CircleCropTransformation as CircleTransform
import match.model.NewMatchStatisticModel
import ru.cyber.R

class PlayerDelegateInitializer(
    private val playerListener: (String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NewMatchStatisticModel, MatchStatisticBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<NewMatchStatisticModel, MatchStatisticBinding>) {
        val binding = delegate.binding
        with(delegate.context) {
            // One options object serves every portrait load of this holder: a player placeholder
            // while loading, a 100×100 pixel target size and a circular crop.
            val requestOptions =
                RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_player))
                    .override(100, 100).transform(CircleTransform())

            // Four dp is converted to pixels for the screen density, and one decoration instance
            // is shared by both grids.
            val spacing = AppUtils.dpToPx(this, 4)
            val decoration = SpacingDecoration(spacing)

            // Each three-column grid gets its own adapter, which bind later casts back to this
            // type to set its items.
            with(binding.rvRadiantItems) {
                layoutManager = GridLayoutManager(delegate.context, 3)
                addItemDecoration(decoration)
                adapter = NewItemAdapter()
            }

            with(binding.rvDireItems) {
                layoutManager = GridLayoutManager(delegate.context, 3)
                addItemDecoration(decoration)
                adapter = NewItemAdapter()
            }


            delegate.bind {
                val model = delegate.item

                // A null hero leaves the hero name empty, and Glide then loads a null model, which
                // shows the placeholder.
                val radiantPlayer = model.radiant
                binding.txtRadiantNick.text = radiantPlayer.nick
                binding.txtRadiantHero.text = radiantPlayer.hero?.name
                binding.txtRadiantKDA.text = getString(
                    R.string.player_kda_value, radiantPlayer.kills, radiantPlayer.death,
                    radiantPlayer.assists
                )
                binding.txtRadiantLHDN.text = getString(
                    R.string.player_lh_dn_value, radiantPlayer.lastHits, radiantPlayer.denies
                )
                binding.txtRadiantGPMXPM.text = getString(
                    R.string.player_lh_dn_value, radiantPlayer.goldPerMin, radiantPlayer.expPerMin
                )
                binding.txtRadiantLevel.text = "${radiantPlayer.level}"
                Glide.with(this).load(radiantPlayer.hero?.logo).apply(requestOptions)
                    .into(binding.imgRadiantHero)
                // Each bind replaces the click listener so that a tap refers to the item currently
                // shown.
                binding.imgRadiantHero.setOnClickListener(
                    ActionClickListener(
                        15,
                        playerListener,
                        model
                    )
                )

                // Only a non-null item list is pushed into the grid adapter, which is then
                // notified for positions 0 through 5.
                val radiantItems = radiantPlayer.items
                if (radiantItems != null) {
                    with(binding.rvRadiantItems.adapter as NewItemAdapter) {
                        items = radiantItems
                        notifyItemRangeChanged(0, 6)
                    }
                }

                val direPlayer = model.dire
                binding.txtDireNick.text = direPlayer.nick
                binding.txtDireHero.text = direPlayer.hero?.name
                binding.txtDireKDA.text = getString(
                    R.string.player_kda_value, direPlayer.kills, direPlayer.death,
                    direPlayer.assists
                )
                binding.txtDireLHDN.text = getString(
                    R.string.player_lh_dn_value, direPlayer.lastHits, direPlayer.denies
                )
                binding.txtDireGPMXPM.text = getString(
                    R.string.player_lh_dn_value, direPlayer.goldPerMin, direPlayer.expPerMin
                )
                binding.txtDireLevel.text = "${direPlayer.level}"
                Glide.with(this).load(direPlayer.hero?.logo).apply(requestOptions)
                    .into(binding.imgDireHero)
                binding.imgDireHero.setOnClickListener(
                    IndexedClickListener(
                        12,
                        playerListener,
                        model
                    )
                )

                val direItems = direPlayer.items
                if (direItems != null) {
                    with(binding.rvDireItems.adapter as NewItemAdapter) {
                        items = direItems
                        notifyItemRangeChanged(0, 6)
                    }
                }
            }

            // Clearing both portrait requests on recycle stops a load still in flight from landing
            // in a holder that now shows another row.
            delegate.onViewRecycled {
                Glide.with(delegate.context).clear(binding.imgRadiantHero)
                Glide.with(delegate.context).clear(binding.imgDireHero)
            }
        }
    }
}
