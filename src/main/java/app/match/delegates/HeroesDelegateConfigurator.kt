/*
 * Builds the per-holder setup for the hero picks row: it creates one Glide RequestOptions shared
 * by the holder, then registers a bind step. On each bind, that step rebuilds the radiant and dire
 * icon rows and the description text from the current MatchHeroesModel.
 */
package app.match.delegates

import android.widget.ImageView
import app.common.resolveColor
import app.ui.binding.MatchHeroesBinding
import app.ui.layout.FlexLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import image.transform.CircleCropTransformation
import match.model.MatchHeroesModel
import ru.cyber.R

internal fun heroesDelegateConfigurator(): AdapterDelegateViewBindingViewHolder<MatchHeroesModel, MatchHeroesBinding>.() -> Unit {
    return {
        val ctx = context

        // Shared by every hero icon bound by this holder
        val requestOptionsIndex = RequestOptions()
            .transform(CircleCropTransformation(2, resolveColor(ctx, R.attr.colorGameBackground)))
            .placeholder(R.drawable.ic_picks_placeholder)
            .override(100, 100)

        bind {
            val binding = binding
            val itemIndex = item
            // Holders are reused, so both rows are emptied first; without this, icons from the
            // previously bound item would remain and the new ones would be appended after them.
            binding.flRadiantHeroes.removeAllViews()
            binding.flDireHeroes.removeAllViews()

            itemIndex.radiantHeroes.forEachIndexed { indexInMatchHeroesModel, model ->
                val imageView = ImageView(ctx)
                // model.text is the image source, and every icon gets the same crop, placeholder
                // and 100 by 100 size from the shared options.
                Glide.with(imageView.context).load(model.text).apply(requestOptionsIndex).into(imageView)
                // The icon's position in the list and true, marking the radiant row, go to
                // FlexLayoutParams.create; the dire loop below passes false instead.
                binding.flRadiantHeroes.addView(
                    imageView,
                    FlexLayoutParams.create(indexInMatchHeroesModel, true)
                )
            }

            itemIndex.direHeroes.forEachIndexed { indexInMatchHeroesModel, model ->
                val imageView = ImageView(ctx)
                Glide.with(imageView.context).load(model.text).apply(requestOptionsIndex).into(imageView)
                binding.flDireHeroes.addView(
                    imageView,
                    FlexLayoutParams.create(indexInMatchHeroesModel, false)
                )
            }

            // Set after both rows so a bind always leaves icons and description from the same
            // item.
            binding.txtDescription.setText(itemIndex.description)
        }
    }
}

/**
 * The configurator under the name the adapters use.
 */
object HeroesDelegateConfigurator :
    (AdapterDelegateViewBindingViewHolder<MatchHeroesModel, MatchHeroesBinding>) -> Unit by heroesDelegateConfigurator()
