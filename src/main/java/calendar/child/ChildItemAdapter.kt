/*
 * Binds ChildModel rows of a tournament list into ChildViewHolder views through a row-delegate
 * base that picks rows with isChildItem, creates holders and asks for image targets to be cleared.
 * A full bind copies the model's precomputed values into the layout: placeholder, card background,
 * time text and colour, score, spoiler, odds and video icon. It also starts Glide loads of both
 * team logos into the holder's two targets. A bind with payloads only writes a parcelable from a
 * Bundle back into the item list and leaves the views alone.
 */
package calendar.child

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.Spoilers
import app.common.inflateView
import app.common.setCompoundDrawables
import app.ui.adapter.ListRowDelegate as DelegateAdapter
import com.bumptech.glide.Glide
import cyber.ru.series.SeriesModel
import io.github.inflationx.calligraphy3.CalligraphyUtils
import ru.cyber.R
import java.util.WeakHashMap

internal class ChildItemAdapter(
        val favorites: Set<String>,
        val seriesClickListener: (SeriesModel) -> Unit,
        val previewClickListener: (SeriesModel) -> Unit,
        val favoriteClickListener: (ChildViewHolder, SeriesModel) -> Unit,
        val videoClickListener: (ChildViewHolder, SeriesModel) -> Unit,
        val onOpenBookmakerLink: (String) -> Unit) : DelegateAdapter() {

    /**
     * Remembers each time view's typeface as first seen, so a row rebound from live (bold font) to
     * non-live can go back to it; weak keys let dropped views be collected.
     */
    private val defaultTimeTypefaces = WeakHashMap<TextView, Typeface>()

    override fun isChildItem(position: Int, items: List<*>) = items[position] is ChildModel

    override fun bindItem(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder,
                          payloads: MutableList<Any>) {
        // Only the first payload is read, and only if it is a Bundle; an empty bundle runs the
        // loop zero times and writes nothing.
        if (payloads.isNotEmpty()) {
            (payloads.firstOrNull() as? Bundle)?.run {
                (0 until keySet().size).forEach {
                    getParcelable<Parcelable>("item")?.run {
                        items[getInt("position")] = this
                    }
                }
            }
        } else {
            (holder as ChildViewHolder).run {
                item = items[position] as ChildModel
                // Must be set before the targets are first touched, since each lazy target reads
                // logoSize once when created and keeps that size.
                logoSize = item.teamLogoSize
                // The placeholder sits on top of both names until a logo load replaces that top
                // drawable.
                binding.txtFirstTeamName.setCompoundDrawables(null, item.teamPlaceholder, null, null)
                binding.txtSecondTeamName.setCompoundDrawables(null, item.teamPlaceholder, null, null)

                val series = item.series
                val firstTeam = series.firstTeam
                val secondTeam = series.secondTeam
                // Names are set only inside loadTeamLogo, so when either team is missing neither
                // name text nor logo is loaded on this bind.
                if (firstTeam != null
                        && secondTeam != null) {
                    binding.txtFirstTeamName.loadTeamLogo(firstTeam, firstTeamTarget)
                    binding.txtSecondTeamName.loadTeamLogo(secondTeam, secondTeamTarget)
                }

                // The favorites icon shows only on preview rows, and the score shows only on live
                // or finished rows.
                binding.imgFavorites.visibility = if (item.isPreview) VISIBLE else GONE
                binding.txtScore.visibility = if (!item.isPreview) VISIBLE else GONE
                binding.card.background = item.cardBackground
                binding.txtTime.text = item.timeText
                binding.txtTime.setTextColor(item.timeTextColor)

                // In the preview branch the condition is always false, so the spoiler view is
                // hidden; other rows let Spoilers decide by series id under the "match-center"
                // key.
                if (item.isPreview) {
                    binding.vSpoiler.visibility = if (!item.isPreview) VISIBLE else GONE
                } else {
                    binding.vSpoiler.let {
                        Spoilers.bindSpoiler(item.series.id, it, "match-center")
                    }
                    binding.txtScore.text = item.scoreText
                }

                // Captured on the first bind of this view, before any live font is applied, so it
                // holds the layout's own typeface.
                val defaultTimeTypeface = defaultTimeTypefaces.getOrPut(binding.txtTime) { binding.txtTime.typeface }
                if (item.series.isLive)
                    binding.txtTime.context.let { CalligraphyUtils.applyFontToTextView(it, binding.txtTime, "fonts/play_bold.ttf") }
                else
                    binding.txtTime.typeface = defaultTimeTypeface

                val oddsContainer = binding.oddsLine
                // The odds block shows only when the series has an odd line; the draw cell is
                // hidden when the draw odd is null or empty.
                oddsContainer.root.visibility = if (series.oddLine != null) VISIBLE else GONE
                series.oddLine?.run {
                    oddsContainer.txtFirstWin.text = odds?.firstTeamWin
                    oddsContainer.ltOddDraw.visibility =
                            if (odds?.draw.isNullOrEmpty()) GONE else VISIBLE
                    oddsContainer.txtDraw.text = odds?.draw
                    oddsContainer.txtSecondWin.text = odds?.secondTeamWin
                }

                // The video icon goes below the time text, which is also the click target for
                // videoClickListener.
                binding.txtTime.setCompoundDrawables(bottom = item.videoDrawable)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChildViewHolder(parent.inflateView(R.layout.item_tournament_child), favorites,
                seriesClickListener, previewClickListener, favoriteClickListener, videoClickListener,
                onOpenBookmakerLink)
    }

    /**
     * Cancels pending logo loads so a recycled holder does not receive a late logo; a target never
     * used before is created here by its lazy delegate.
     */
    override fun clearTargets(holder: RecyclerView.ViewHolder) {
        if (holder is ChildViewHolder) {
            Glide.with(holder.itemView.context).clear(holder.firstTeamTarget)
            Glide.with(holder.itemView.context).clear(holder.secondTeamTarget)
        }
    }

}
