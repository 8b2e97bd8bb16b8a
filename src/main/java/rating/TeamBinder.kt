/*
 * Fills one team row view from its RatingTeamItem and implements the function type that the
 * adapter's bind step expects. It sets the name, logo, points and place. It styles the place as a
 * highlighted badge for top teams, and toggles the contestant marker and the divider.
 */
package rating

import android.view.View
import androidx.core.content.ContextCompat
import app.common.resolveColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cyber.R
import ru.cyber.databinding.ItemRatingTeamBinding

class TeamBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<RatingTeamItem, ItemRatingTeamBinding>,
    private val requestOptions: RequestOptions
) : (List<Any>) -> Unit {

    /**
     * Any payloads passed in are ignored, so the whole row is redrawn on each bind.
     */
    override fun invoke(p1: List<Any>) {
        binding.binding.txtTeamName.text = binding.item.team.name
        // The logo is loaded with the request options shared from the adapter.
        Glide.with(binding.context)
            .load(binding.item.team.logo)
            .apply(requestOptions)
            .into(binding.binding.imgTeam)
        binding.binding.txtTeamRating.text = binding.item.team.points.toString()
        binding.binding.txtPlace.text = binding.item.place.toString()
        // Both branches set the text colour and background because views are recycled. Without the
        // else branch, a reused view would keep the accent badge.
        if (binding.item.isTopTeam) {
            binding.binding.txtPlace.setTextColor(ContextCompat.getColor(binding.context, R.color.colorWhite))
            binding.binding.txtPlace.setBackgroundColor(ContextCompat.getColor(binding.context, R.color.colorAccent))
        } else {
            binding.binding.txtPlace.setTextColor(binding.context.resolveColor(android.R.attr.textColor))
            binding.binding.txtPlace.background = null
        }
        // The visibility flags come straight from the item, with GONE removing the view from the
        // layout.
        binding.binding.txtParticipate.visibility = if (binding.item.team.internationalContestant) View.VISIBLE else View.GONE
        binding.binding.divider.visibility = if (binding.item.isDivider) View.VISIBLE else View.GONE
    }
}
