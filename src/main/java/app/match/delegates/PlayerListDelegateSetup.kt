/*
 * Sets up a row that shows one Radiant and one Dire player side by side. The work outside bind
 * runs once per view holder: shared Glide options, a 4dp spacing decoration, and a three-column
 * item grid with its own adapter for each side. The bind block then fills each side's nick, hero,
 * KDA, last hits and denies, per-minute gold and experience, level, hero image, click listener and
 * items. onViewRecycled cancels both image loads.
 */
package app.match.delegates

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.click.ClickHandler
import app.match.PlayerClickHandler
import app.ui.binding.MatchStatisticBinding
import app.ui.decoration.SpacingDecoration
import app.ui.listeners.ActionClickListener
import app.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.adapters.ItemListAdapter as ItemAdapter
import image.transform.CircleCropTransformation as CircleTransform
import match.model.MatchStatisticModel
import ru.cyber.R

class PlayerListDelegateSetup(private val playerListener: PlayerClickHandler) :
    (AdapterDelegateViewBindingViewHolder<MatchStatisticModel, MatchStatisticBinding>) -> Unit {

    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<MatchStatisticModel, MatchStatisticBinding>) {
        // Built once and reused for both heroes on every bind: a player placeholder while loading,
        // a 100x100 size and a circle crop.
        val requestOptions = RequestOptions()
            .placeholder(
                ContextCompat.getDrawable(
                    binding.context,
                    R.drawable.placeholder_player
                )
            )
            .override(100, 100)
            .transform(CircleTransform())

        // The 4dp offset goes through AppUtils.dpToPx, and one SpacingDecoration instance is
        // shared by both grids.
        val offset = AppUtils.dpToPx(binding.context, 4)
        val decoration = SpacingDecoration(offset)

        // Decoration and adapter are attached here, not in bind, so rebinding a recycled holder
        // does not stack another decoration.
        binding.binding.rvRadiantItems.layoutManager = GridLayoutManager(binding.context, 3)
        binding.binding.rvRadiantItems.addItemDecoration(decoration)
        binding.binding.rvRadiantItems.adapter = ItemAdapter()

        binding.binding.rvDireItems.layoutManager = GridLayoutManager(binding.context, 3)
        binding.binding.rvDireItems.addItemDecoration(decoration)
        binding.binding.rvDireItems.adapter = ItemAdapter()

        binding.bind {
            // radiant
            val radiant = binding.item.radiant
            binding.binding.txtRadiantNick.text = radiant.nick
            binding.binding.txtRadiantHero.text = radiant.hero?.name
            binding.binding.txtRadiantKDA.text = binding.context.getString(
                R.string.player_kda_value,
                radiant.kills,
                radiant.death,
                radiant.assists
            )
            binding.binding.txtRadiantLHDN.text = binding.context.getString(
                R.string.player_lh_dn_value,
                radiant.lastHits,
                radiant.denies
            )
            binding.binding.txtRadiantGPMXPM.text = binding.context.getString(
                R.string.player_lh_dn_value,
                radiant.goldPerMin,
                radiant.expPerMin
            )
            binding.binding.txtRadiantLevel.text = radiant.level.toString()
            Glide.with(binding.context)
                .load(radiant.hero?.logo)
                .apply(requestOptions)
                .into(binding.binding.imgRadiantHero)

            // A new listener is set on every bind so that clicks carry the current item. The
            // Radiant hero passes 11 and the Dire hero 12, each along with playerListener.
            binding.binding.imgRadiantHero.setOnClickListener(
                ActionClickListener(
                    11,
                    playerListener,
                    binding.item
                )
            )

            // The adapter is the ItemAdapter set above, so the cast holds. The first six positions
            // are notified whatever the list size, and a null items list leaves the previous
            // binding's list in place.
            radiant.items?.let {
                val adapter = binding.binding.rvRadiantItems.adapter as ItemAdapter
                adapter.items = it
                adapter.notifyItemRangeChanged(0, 6)
            }

            // dire
            val dire = binding.item.dire
            binding.binding.txtDireNick.text = dire.nick
            binding.binding.txtDireHero.text = dire.hero?.name
            binding.binding.txtDireKDA.text = binding.context.getString(
                R.string.player_kda_value,
                dire.kills,
                dire.death,
                dire.assists
            )
            binding.binding.txtDireLHDN.text = binding.context.getString(
                R.string.player_lh_dn_value,
                dire.lastHits,
                dire.denies
            )
            binding.binding.txtDireGPMXPM.text = binding.context.getString(
                R.string.player_lh_dn_value,
                dire.goldPerMin,
                dire.expPerMin
            )
            binding.binding.txtDireLevel.text = dire.level.toString()
            Glide.with(binding.context)
                .load(dire.hero?.logo)
                .apply(requestOptions)
                .into(binding.binding.imgDireHero)

            binding.binding.imgDireHero.setOnClickListener(
                ClickHandler(
                    12,
                    playerListener,
                    binding.item
                )
            )
            // Same as the Radiant side: a null list keeps the adapter's earlier items.
            dire.items?.let {
                val adapter = binding.binding.rvDireItems.adapter as ItemAdapter
                adapter.items = it
                adapter.notifyItemRangeChanged(0, 6)
            }
        }
        // Clearing both image views when the row is recycled cancels pending loads, so a late
        // result cannot land on a holder that now shows another match item.
        binding.onViewRecycled {
            Glide.with(binding.context).clear(binding.binding.imgRadiantHero)
            Glide.with(binding.context).clear(binding.binding.imgDireHero)
        }

    }
}
