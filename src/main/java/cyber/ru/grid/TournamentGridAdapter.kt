/*
 * Fills a RecyclerView with a tournament bracket built from a flat list of stage headers and
 * series. getItemViewType tags each row as a stage title, a match that ends a run of series, or an
 * ordinary match. onCreateViewHolder inflates one layout per tag, and onBindViewHolder fills the
 * holder. On every bind, match rows ask the TournamentGridInfo listener for padding, height,
 * connector lines and side margins, then set names, scores, score colours, logos and a click
 * handler. The list is read by position and never changed here.
 */
package cyber.ru.grid

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.resolveAttributeResourceId
import app.common.resolveColor
import bracket.MatchClickListener
import bracket.TournamentGridInfo
import bracket2.MatchViewHolder
import bracket2.TitleViewHolder
import com.bumptech.glide.Glide
import cyber.ru.series.SeriesModel
import cyber.ru.tournament.adapter.model.StageModel
import cyber.ru.tournament.model.TournamentGridInterface
import app.utils.AppUtils.Companion.dpToPxSystem
import ru.cyber.R

class TournamentGridAdapter(
    private val tournaments: ArrayList<TournamentGridInterface>,
    private val listener: TournamentGridInfo,
    val callback: MatchClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return tournaments.size
    }

    /**
     * The stage check comes first, so a stage header is never tagged as a last match. Because &&
     * binds tighter than ||, type 1 means the final row, or a series whose next row is not a
     * series. For example, [stage, series, series, stage, series] gives types 2, 0, 1, 2, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            tournaments[position] is StageModel -> 2
            position + 1 == itemCount || position + 1 < itemCount && tournaments[position] is SeriesModel && tournaments[position + 1] !is SeriesModel -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType, so the casts below expect a StageModel in a
        // TitleViewHolder row and a SeriesModel in a MatchViewHolder row.
        val tgi = tournaments[position]
        when (holder) {
            is TitleViewHolder -> {
                val title = (tgi as StageModel).title
                holder.title.text = title
            }
            is MatchViewHolder -> {
                val model = tgi as SeriesModel
                // getGridSize() goes to setPadding as returned, with no dp conversion, and becomes
                // 0 while a round is selected.
                val margin = if (listener.isRoundSelected()) 0 else listener.getGridSize()
                holder.matchView.setPadding(12.dpToPxSystem(), margin, 12.dpToPxSystem(), margin)
                // Highlighted rows get a fixed height of getHalfWidth(); other rows wrap their
                // content. New params are set on every bind, so a recycled holder does not keep
                // its old height.
                val lp = when {
                    listener.isHighlighted() -> ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        listener.getHalfWidth()
                    )
                    else -> ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                holder.itemView.layoutParams = lp
                // Lines alternate by adapter position, which also counts stage rows: position 4
                // shows the upper line and position 5 the lower one.
                when {
                    listener.isPreviewEnabled().not() -> {
                        holder.lineVerticalUp.visibility = View.GONE
                        holder.lineVerticalDown.visibility = View.GONE
                    }
                    position.mod(2) == 0 -> {
                        holder.lineVerticalUp.visibility = View.VISIBLE
                        holder.lineVerticalDown.visibility = View.GONE
                    }
                    else -> {
                        holder.lineVerticalUp.visibility = View.GONE
                        holder.lineVerticalDown.visibility = View.VISIBLE
                    }
                }
                // Types 0 and 1 share MatchViewHolder, so the background is picked here by type. A
                // GradientDrawable is also tinted with the theme's match background colour; any
                // other drawable is used as loaded.
                val b = when (holder.itemViewType) {
                    1 -> R.drawable.bg_tournament_grid_last_match
                    else -> R.drawable.bg_tournament_grid_match
                }
                holder.matchView.background = ContextCompat.getDrawable(holder.itemView.context, b)?.apply {
                    (this as? GradientDrawable)?.setColor(holder.itemView.context.resolveColor(R.attr.colorTournamentGridMatchBackground))
                }
                val params = holder.winnersLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The case with both flags off is checked first; otherwise it would fall into a
                // single-flag branch and get a 5dp margin on one side.
                when {
                    listener.isCollapsible().not() && listener.isTouchEnabled().not() -> {
                        params.leftMargin = 30.dpToPxSystem()
                        params.rightMargin = 30.dpToPxSystem()
                    }
                    listener.isCollapsible().not() -> {
                        params.rightMargin = 5.dpToPxSystem()
                        params.leftMargin = 30.dpToPxSystem()
                    }
                    listener.isTouchEnabled().not() -> {
                        params.leftMargin = 5.dpToPxSystem()
                        params.rightMargin = 30.dpToPxSystem()
                    }
                    else -> {
                        params.leftMargin = 5.dpToPxSystem()
                        params.rightMargin = 5.dpToPxSystem()
                    }
                }
                holder.winnersLayout.layoutParams = params

                // The match number is the adapter position, so any stage rows above it are counted
                // too.
                holder.title.text = with(holder.title) { context.getString(R.string.tournament_grid_match, position) }
                model.firstTeam?.let {
                    holder.homeTeamName.text = it.name
                } ?: run {
                    holder.homeTeamName.text = "TBD"
                }
                model.secondTeam?.let {
                    holder.awayTeamName.text = it.name
                } ?: run {
                    holder.awayTeamName.text = "TBD"
                }
                val h = model.firstTeam
                val a = model.secondTeam
                // Scores are cleared first because holders are recycled, and the not-started and
                // missing-team paths never set them.
                holder.homeTeamScore.text = ""
                holder.awayTeamScore.text = ""
                if (h != null && a != null) {
                    // A series that is not live and has no wins on either side is treated as not
                    // started: both sides get the neutral colour and the score text stays blank.
                    if (model.isLive.not() && h.wins < 1 && a.wins < 1) {
                        applyScoreColors(holder)
                    }
                    else
                    {
                        holder.homeTeamScore.text = "${h.wins}"
                        holder.awayTeamScore.text = "${a.wins}"
                        // The side with fewer wins gets colorSubText and the other keeps the
                        // default colour. A tie falls to else, so at 1-1 the home side is dimmed,
                        // while at 2-1 the away side is dimmed.
                        when {
                            h.wins > a.wins -> applyScoreColors(holder, textColorSubNeutral = holder.itemView.context.resolveAttributeResourceId(R.attr.colorSubText))
                            else -> applyScoreColors(holder, textColorMainNeutral = holder.itemView.context.resolveAttributeResourceId(R.attr.colorSubText))
                        }
                    }
                } else {
                    // If either team is missing, both sides go back to the default colour, which
                    // also clears colours left from an earlier bind.
                    applyScoreColors(holder)
                }
                // Each logo loads at 34dp square, with the grid team placeholder shown in the
                // meantime.
                Glide
                    .with(holder.itemView.context)
                    .load(model.firstTeam?.logo)
                    .override(34.dpToPxSystem(), 34.dpToPxSystem())
                    .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.placeholder_grid_team))
                    .into(holder.homeTeamImage)
                Glide
                    .with(holder.itemView.context)
                    .load(model.secondTeam?.logo)
                    .override(34.dpToPxSystem(), 34.dpToPxSystem())
                    .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.placeholder_grid_team))
                    .into(holder.awayTeamImage)
                // Only series with a positive id get a handler that passes the model to callback;
                // the others are made non-clickable.
                if (model.id > 0) {
                    holder.matchCard.setOnClickListener {
                        callback.onMatchClick(model)
                    }
                } else {
                    holder.matchCard.isClickable = false
                }
                holder.lineMatch.visibility = if (model.isFromWinners) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Types 0 and 1 differ only in layout and both give a MatchViewHolder; any type other than 1
     * or 2 gets the ordinary match layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tournament_grid_stage, parent, false)
                TitleViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_tournament_grid_last_match, parent, false)
                MatchViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_tournamnet_grid_match, parent, false)
                MatchViewHolder(view)
            }
        }
    }

    companion object {
        /**
         * The main colour goes to the home name and score, and the sub colour to the away pair.
         * Both default to the theme's android textColor attribute and are passed to
         * ContextCompat.getColor as colour resource ids.
         */
        private fun applyScoreColors(
            holder: MatchViewHolder,
            textColorMainNeutral: Int = holder.itemView.context.resolveAttributeResourceId(android.R.attr.textColor),
            textColorSubNeutral: Int = holder.itemView.context.resolveAttributeResourceId(android.R.attr.textColor)
        ) {
            holder.homeTeamName.setTextColor(ContextCompat.getColor(holder.homeTeamName.context, textColorMainNeutral))
            holder.homeTeamScore.setTextColor(ContextCompat.getColor(holder.homeTeamScore.context, textColorMainNeutral))
            holder.awayTeamName.setTextColor(ContextCompat.getColor(holder.awayTeamName.context, textColorSubNeutral))
            holder.awayTeamScore.setTextColor(ContextCompat.getColor(holder.awayTeamScore.context, textColorSubNeutral))
        }
    }
}
