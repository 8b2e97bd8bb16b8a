/*
 * Adapter delegate that draws the NewChildModel entries of a mixed list as tournament match cards.
 * onCreateViewHolder builds a TournamentChildViewHolder that carries the click callbacks.
 * onBindViewHolder either patches the backing list from a diff Bundle or binds the whole card,
 * starting Glide logo loads into the holder's two lazy targets. onViewRecycled clears those
 * targets. A weak map keeps each time view's first typeface, so the bold font used for status 3
 * can be undone when the view is reused.
 */
package calendar.child

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.SeriesModel2
import app.common.Spoilers
import app.common.inflateView
import app.common.resolveColor
import app.common.setCompoundDrawables
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.Glide
import io.github.inflationx.calligraphy3.CalligraphyUtils
import ru.cyber.R
import java.util.WeakHashMap

class TournamentChildAdapter(
    private val favorites: LinkedHashSet<String>,
    private val seriesClickListener: (SeriesModel2) -> Unit,
    private val previewClickListener: (SeriesModel2) -> Unit,
    private val favoriteClickListener: (TournamentChildViewHolder, SeriesModel2) -> Unit,
    private val onOpenBookmakerLink: (String) -> Unit,
) : AdapterDelegate<Any>() {

    /**
     * Keys are held weakly, so an entry goes away once its TextView is garbage collected. Values
     * may be null.
     */
    private val defaultTimeTypefaces = WeakHashMap<TextView, Typeface?>()

    /**
     * Claims an entry only when the item at this position is a NewChildModel. The cast throws if
     * items is not a List.
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is NewChildModel

    /**
     * Cancels pending logo loads so that a request started for an earlier item cannot draw onto
     * the holder after it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TournamentChildViewHolder) {
            Glide.with(holder.itemView.context).clear(holder.firstTeamTarget)
            Glide.with(holder.itemView.context).clear(holder.secondTeamTarget)
        }
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val list = items as MutableList<Any>
        // When payloads are present, only the backing list is updated and no views are rebound.
        if (payloads.isNotEmpty()) {
            // Partial update: put the changed item from the diff payload back into the list
            (payloads.first() as? Bundle)?.run {
                keySet().forEach {
                    // The parcelable under "item" replaces the list entry at the index stored
                    // under "position". A null item, or a first payload that is not a Bundle,
                    // leaves the list unchanged.
                    val diffItem = getParcelable<Parcelable>("item")
                    if (diffItem != null) {
                        list[getInt("position")] = diffItem
                    }
                }
            }
        } else {
            val childHolder = holder as TournamentChildViewHolder
            val item = list[position] as NewChildModel
            childHolder.apply {
                this.item = item
                // This must come before bindTeamLogo, because the lazy targets read logoSize on
                // first access. The first bound item therefore fixes their size: a teamLogoSize of
                // 48 gives 48x48 requests for the whole life of this holder.
                this.logoSize = item.teamLogoSize
                binding.apply {
                    // The placeholder goes into the top slot first, so the previous item's logo is
                    // not shown while the new load runs.
                    txtFirstTeamName.setCompoundDrawables(
                        null,
                        item.teamPlaceholder,
                        null,
                        null,
                    )
                    txtSecondTeamName.setCompoundDrawables(
                        null,
                        item.teamPlaceholder,
                        null,
                        null,
                    )
                    bindTeamLogo(txtFirstTeamName, item.series.firstTeam, firstTeamTarget)
                    bindTeamLogo(txtSecondTeamName, item.series.secondTeam, secondTeamTarget)
                    imgFavorites.isVisible = item.isPreview
                    txtScore.isVisible = !item.isPreview
                    card.background = item.cardBackground
                    txtTime.text = item.timeText
                    txtTime.setTextColor(item.timeTextColor)
                    // Preview rows hide the spoiler and the score. They reuse imgFavorites as a
                    // centred "- : -" label in the score colour.
                    if (item.isPreview) {
                        vSpoiler.isVisible = !item.isPreview
                        imgFavorites.text = "- : -"
                        imgFavorites.textSize = 20f
                        imgFavorites.gravity = Gravity.CENTER
                        imgFavorites.setTextColor(imgFavorites.context.resolveColor(R.attr.colorScore))
                    } else {
                        // Spoiler state is looked up by series id under the "match-center" key.
                        Spoilers.bindSpoilerById(vSpoiler, item.series.id, "match-center")
                        txtScore.text = item.scoreText
                    }
                    // getOrPut runs before the status check, so the stored typeface is the view's
                    // own even when the first item it shows has status 3.
                    val defaultTimeTypeface = defaultTimeTypefaces.getOrPut(txtTime) { txtTime.typeface }
                    if (item.series.status == 3) {
                        CalligraphyUtils.applyFontToTextView(
                            txtTime.context,
                            txtTime,
                            "fonts/play_bold.ttf",
                        )
                    } else {
                        // Restores the stored typeface, which undoes the bold Play font applied
                        // when this view last showed a status 3 series.
                        txtTime.typeface = defaultTimeTypeface
                    }
                    item.series.let {
                        // The odds row is shown only when an odd line exists. Without one, its old
                        // texts stay in place but are hidden.
                        oddsLine.root.isVisible = it.oddLine != null
                        txtTime.setCompoundDrawables(
                            bottom = item.videoDrawable,
                        )
                        it.oddLine?.run {
                            oddsLine.apply {
                                winFirstOdd.text = odds?.firstTeamWin?.toString()
                                // The draw cell is hidden when the draw odd is null or empty.
                                drawLayout.isVisible = !odds?.draw.isNullOrEmpty()
                                drawOdd.text = odds?.draw
                                winSecondOdd.text = odds?.secondTeamWin
                                Glide.with(bookmakerLogo.context).load(bookmaker.logo)
                                    .into(bookmakerLogo)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TournamentChildViewHolder(
            parent.inflateView(R.layout.item_tournament_child),
            favorites,
            seriesClickListener,
            previewClickListener,
            favoriteClickListener,
            onOpenBookmakerLink,
        )
}
