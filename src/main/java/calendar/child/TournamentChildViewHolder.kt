/*
 * View holder for a tournament match card. It finds its views through view binding, sets the click
 * handlers once, and owns the two Glide targets for the team logos. Each handler reads the current
 * item when it is clicked, so every rebind changes what a click acts on.
 */
package calendar.child

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.SeriesModel2
import app.calendar3.SeriesTeamModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import cyber.ru.databinding.ItemTournamentChildBinding
import cyber.ru.ui.widget.CustomTextView
import com.bumptech.glide.request.RequestOptions

class TournamentChildViewHolder(
    itemView: View,
    favorites: Set<String>,
    seriesClickListener: (SeriesModel2) -> Unit,
    previewClickListener: (SeriesModel2) -> Unit,
    favoriteClickListener: (TournamentChildViewHolder, SeriesModel2) -> Unit,
    onOpenBookmakerLink: (String) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read only once, by the lazy targets. Set it before they are first used, or they are created
     * with 0 as both dimensions.
     */
    var logoSize: Int = 0
    /**
     * Set on each full bind. A click before the first bind would throw, because the property is
     * still uninitialized.
     */
    lateinit var item: NewChildModel

    val binding: ItemTournamentChildBinding by viewBinding { ItemTournamentChildBinding.bind(it.itemView) }

    private val requestOptions = RequestOptions().fitCenter()

    init {
        binding.imgFavorites.setOnClickListener { favoriteClickListener(this, item.series) }
        binding.oddsLine.root.setOnClickListener {
            // Opens the link only when the odd line, the odds and the link are all present.
            item.series.oddLine?.odds?.oddsLink?.let(onOpenBookmakerLink)
        }
        binding.card.setOnClickListener {
            if (item.isPreview) {
                previewClickListener(item.series)
            } else {
                seriesClickListener(item.series)
            }
        }
    }

    fun bindTeamLogo(
        view: CustomTextView,
        team: SeriesTeamModel?,
        target: CustomTarget<Drawable>
    ) {
        // Falls back to "TBD" when the team or its inner team is missing. The logo load still
        // starts, possibly with a null model.
        view.text = team?.team?.name ?: "TBD"
        Glide.with(view.context).load(team?.team?.logo).apply(requestOptions).into(target)
    }

    val firstTeamTarget by lazy { FirstTeamLogoTarget2(this, logoSize, logoSize) }
    val secondTeamTarget by lazy { SecondTeamLogoTarget2(this, logoSize, logoSize) }
}
