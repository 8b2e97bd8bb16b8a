/*
 * Renders the flat rating list as three row types: a header image, a points-and-update text line,
 * and team rows. Each delegate is picked by the item's class. Header and team rows report clicks
 * through the lambdas passed to the constructor. The request options are handed on to TeamBinder
 * for the team logos.
 */
package rating

import app.common.AppUtils
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import cyber.ru.model.TeamModel
import ru.cyber.R
import ru.cyber.databinding.ItemRatingHeadImageBinding
import ru.cyber.databinding.ItemRatingTeamBinding
import ru.cyber.databinding.ItemRatingTextBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * The click lambdas are registered once per view holder. The request options are shared by every
 * team row.
 */
class RatingAdapter(
    dotaProCircuitClickListener: () -> Unit,
    teamClickListener: (TeamModel) -> Unit,
    requestOptions: RequestOptions = RequestOptions()
) : ListDelegationAdapter<List<Any>>() {

    /**
     * This empty list is set as the adapter's items in init.
     */
    private val ratingItems = ArrayList<Any>()

    init {
        items = ratingItems

        delegatesManager.addDelegate(
            adapterDelegateViewBinding<HeaderItem, Any, ItemRatingHeadImageBinding>(
                { layoutInflater, root -> ItemRatingHeadImageBinding.inflate(layoutInflater, root, false) }
            ) {
                // Set when the view holder is created, so every header row calls the same listener
                // no matter which item it shows.
                binding.root.setOnClickListener { dotaProCircuitClickListener() }
            }
        )

        delegatesManager.addDelegate(
            adapterDelegateViewBinding<PointsItem, Any, ItemRatingTextBinding>(
                { layoutInflater, root -> ItemRatingTextBinding.inflate(layoutInflater, root, false) }
            ) {
                bind {
                    // points are grouped by thousands with a space separator
                    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    val symbols = formatter.decimalFormatSymbols
                    symbols.groupingSeparator = ' '
                    // getDecimalFormatSymbols returns a copy, so the changed separator only takes
                    // effect once it is set back.
                    formatter.decimalFormatSymbols = symbols
                    // The string resource gets the formatted update time first and the grouped
                    // points second as its format arguments.
                    binding.txtSecond.text = itemView.context.getString(
                        R.string.rating_update_information,
                        AppUtils.formatDateTime(item.updateTime),
                        formatter.format(item.points)
                    )
                }
            }
        )

        delegatesManager.addDelegate(
            adapterDelegateViewBinding<RatingTeamItem, Any, ItemRatingTeamBinding>(
                { layoutInflater, root -> ItemRatingTeamBinding.inflate(layoutInflater, root, false) }
            ) {
                // The listener is set at creation but reads item when clicked, so it reports the
                // team that is bound at that moment.
                binding.root.setOnClickListener { teamClickListener(item.team) }
                // TeamBinder runs on every bind and fills the row from the current item.
                bind(TeamBinder(this, requestOptions))
            }
        )
    }
}
