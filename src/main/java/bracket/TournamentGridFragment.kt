/*
 * Shows one bracket round as a vertical RecyclerView: the round's stage row, then its series, read
 * from the "model" argument. The host must implement RoundListener; onResume and onPause set the
 * model's collapse flags from the host's maximum round, and the fragment hands itself to
 * TournamentGridAdapter as the TournamentGridInfo exposing those flags. Touching a list marks its
 * round active, and only the active list copies its scroll to the other rounds' lists, found by
 * round-index tags. updateItemSizes and updateItemPadding rescale visible match rows for a
 * fraction f, type 2 using one formula and other types another.
 */
package bracket

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bracket2.MatchViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.activities.ThemedActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.databinding.FragmentTournamentGridBinding
import cyber.ru.model.TournamentGrid
import cyber.ru.series.SeriesActivity
import cyber.ru.series.SeriesModel
import cyber.ru.tournament.model.TournamentGridInterface
import cyber.ru.grid.TournamentGridAdapter
import ru.cyber.R
import app.base.BaseFragment
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.math.roundToInt

class TournamentGridFragment : BaseFragment(R.layout.fragment_tournament_grid), TournamentGridInfo {
    /**
     * Null when no "model" argument was passed; then no list is built and the TournamentGridInfo
     * getters return their defaults.
     */
    private var model: TournamentGrid? = null
    /**
     * Set only when the host context implements RoundListener; otherwise any later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: RoundListener
    /**
     * Assigned in onViewCreated only when model is present; both update methods return before
     * touching it when model is null.
     */
    private lateinit var manager: LinearLayoutManager

    private val binding: FragmentTournamentGridBinding by viewBinding(
        FragmentTournamentGridBinding::bind
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RoundListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = arguments?.getParcelable("model")
    }

    override fun onResume() {
        super.onResume()
        // With a host maximum of 2: round 3 gets false/false, round 2 false/true, round 1
        // true/true.
        model?.let {
            // Rounds past the host's maximum get both collapse flags cleared; all others get both
            // set, but the maximum (the round shown) keeps its full height.
            if (it.stage.index > listener.getMaxRound()) {
                it.isHeightCollapse = false
                it.isPaddingCollapse = false
            } else {
                it.isHeightCollapse = it.stage.index < listener.getMaxRound()
                it.isPaddingCollapse = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaves the flags as onResume leaves the host's maximum round, whatever round this is.
        model?.let {
            it.isHeightCollapse = false
            it.isPaddingCollapse = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model?.run {
            view.id = this.hashCode()
            // Row 0 is the stage itself, then each series in order.
            val list = ArrayList<TournamentGridInterface>()
            list.add(stage)
            list.addAll(seriesList)

            val clickListener = object : MatchClickListener {
                override fun onMatchClick(tgi: TournamentGridInterface?) {
                    // Analytics is logged for every click when the host is a ThemedActivity,
                    // before the item type is checked; only SeriesModel items open a screen.
                    if (activity is ThemedActivity) {
                        App.instance.analyticsTracker
                            .logEvent("to_match", "grid", (activity as ThemedActivity).getId())
                    }
                    if (tgi is SeriesModel) {
                        // && binds tighter than ||, so a non-live series opens PreviewActivity
                        // when either team is missing or both have fewer than one win: not live at
                        // 0:0 previews, while 1:0 or any live series opens SeriesActivity. The ?:
                        // 1 fallbacks make a missing team fail the win test, leaving it to the
                        // null checks.
                        val showPreview =
                            tgi.isLive.not() && ((tgi.firstTeam?.wins ?: 1) < 1
                                    && (tgi.secondTeam?.wins ?: 1) < 1
                                    || tgi.firstTeam == null || tgi.secondTeam == null)
                        if (showPreview) {
                            context?.let { ctx ->
                                AnkoInternals.internalStartActivity(ctx,
                                    PreviewActivity::class.java,
                                    arrayOf("model" to tgi)
                                )
                            }
                        } else context?.let { ctx ->
                            AnkoInternals.internalStartActivity(ctx,
                                SeriesActivity::class.java,
                                arrayOf("model" to tgi)
                            )
                        }
                    }
                }
            }

            val adapter = TournamentGridAdapter(list, this@TournamentGridFragment, clickListener)

            manager = LinearLayoutManager(context)
            binding.rvTournamentGrid.layoutManager = manager
            binding.rvTournamentGrid.adapter = adapter
            // The round index as tag lets the touch and scroll listeners below, and the other
            // rounds' fragments, identify and find this list.
            binding.rvTournamentGrid.tag = this.stage.index

            binding.rvTournamentGrid.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

                // Each intercepted event reports this list's round as selected; returning false
                // never takes the gesture, so rows still get clicks and the list still scrolls.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    rv.tag?.let { listener.onGridSelected(it as Int) }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })

            binding.rvTournamentGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val currentPosition = recyclerView.tag as? Int
                    val activePosition = listener.activeGridId
                    // Only the active list forwards its scroll; the lists moved by scrollBy are
                    // not active, so their own onScrolled calls do not echo back.
                    if (currentPosition != null && currentPosition == activePosition) {
                        // Scroll the grids of the other rounds along with the active one
                        val otherFragmentsPosition = (0..6).toList().filter {
                            it != (recyclerView.tag as? Int)
                        }.map {
                            // Tags 0 to 6 are searched under the first child of the activity's
                            // content view; a tag with no list yields null and is skipped.
                            activity?.findViewById<ViewGroup>(android.R.id.content)
                                ?.getChildAt(0)?.findViewWithTag<RecyclerView>(it)
                        }
                        otherFragmentsPosition.forEach {
                            it?.scrollBy(dx, dy)
                        }
                    }
                }
            })

        }
    }

    /**
     * model!! throws when no model was passed; integer division makes heightCard 101 give 50.
     */
    override fun getHalfWidth(): Int {
        return model!!.heightCard / 2
    }

    /**
     * Without a model, isCollapsible, isTouchEnabled and isPreviewEnabled give true, isHighlighted
     * and isRoundSelected false, getGridSize 0.
     */
    override fun isCollapsible(): Boolean {
        return model?.isLeftLine ?: true
    }

    override fun isHighlighted(): Boolean {
        return model?.isHeightCollapse ?: false
    }

    override fun getGridSize(): Int {
        return model?.getTopOffset() ?: 0
    }

    override fun isRoundSelected(): Boolean {
        return model?.isPaddingCollapse ?: false
    }

    override fun isTouchEnabled(): Boolean {
        return model?.isRightLine ?: true
    }

    override fun isPreviewEnabled(): Boolean {
        return model?.isVerticalLine ?: true
    }

    /**
     * Sets the vertical padding of each visible match row's matchView; horizontal padding stays 12
     * dp by system density.
     */
    fun updateItemPadding(f: Float, type: Int) {
        model?.let { model ->
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            (0..last - first).map {
                binding.rvTournamentGrid.getChildAt(it)
            }.map {
                it?.let { vg -> binding.rvTournamentGrid.getChildViewHolder(vg) }
            }.filterIsInstance<MatchViewHolder>()
                .forEach { holder ->
                    val padding = when (type) {
                        // With topOffset 40: f 0.5 gives 40, f 0.75 gives 20, f 1 gives 0.
                        2 -> {
                            (model.getTopOffset() - (f - 0.5f) / 0.5f * model.getTopOffset()).toInt()
                        }
                        else -> {
                            // Resets the row height to WRAP_CONTENT first, dropping any fixed
                            // height from updateItemSizes; then with topOffset 40, f 0 gives 40, f
                            // 0.5 gives 0.
                            val back = holder.itemView.layoutParams
                            back?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            holder.itemView.layoutParams = back

                            ((0.5f - f) / 0.5f * model.getTopOffset()).toInt()
                        }
                    }
                    holder.matchView.setPadding(
                        (Resources.getSystem().displayMetrics.density * 12).toInt(),
                        padding,
                        (12 * Resources.getSystem().displayMetrics.density).toInt(),
                        padding
                    )
                }
        }
    }

    /**
     * Resizes row height, score and name text, and both team images of the visible match rows,
     * walking children as updateItemPadding does.
     */
    fun updateItemSizes(f: Float, type: Int) {
        model ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        (0..last - first).map {
            binding.rvTournamentGrid.getChildAt(it)
        }.map {
            it?.let { vg -> binding.rvTournamentGrid.getChildViewHolder(vg) }
        }.filterIsInstance<MatchViewHolder>()
            .forEach {
                val nm = model!!.normalMargin
                val hc: Int
                val ts: Float
                val iw: Int
                val mg: Int

                when (type) {
                    2 -> {
                        // With heightCard 100 and normalImageSize 40: f 0.5 gives hc 100, iw 40,
                        // mg normalMargin, ts normalTextSize/4+12; f 1 gives 50, 20, 0 and 12.
                        hc = model!!.heightCard - (model!!.heightCard / 2 * ((f - 0.5f) / 0.5f)).roundToInt()
                        iw =
                            model!!.normalImageSize - (model!!.normalImageSize / 2 * ((f - 0.5f) / 0.5f)).roundToInt()
                        mg = (-model!!.normalMargin * 2.0f * (f - 1f)).roundToInt()
                        ts =
                            -model!!.normalTextSize / 2.0f * (f - 1f) + 12
                    }
                    else -> {
                        // Mirrors type 2 over f 0 to 0.5: f 0 gives the full sizes, f 0.5 the
                        // halves, mg 0 and ts 12; integer halving makes heightCard 101 give 100 at
                        // f 0.
                        hc = model!!.heightCard / 2 + (model!!.heightCard / 2 * ((0.5f - f) / 0.5f)).roundToInt()
                        iw =
                            model!!.normalImageSize / 2 + (model!!.normalImageSize / 2 * ((0.5f - f) / 0.5f)).roundToInt()
                        mg = (-model!!.normalMargin * 2.0f * (f - 0.5f)).roundToInt()
                        ts =
                            -model!!.normalTextSize / 2.0f * (f - 0.5f) + 12
                    }
                }
                // The height is changed in place only when params exist; they are not set again
                // through setLayoutParams.
                if (it.itemView.layoutParams != null) {
                    it.itemView.layoutParams.height = hc
                }

                it.homeTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, ts)
                it.awayTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, ts)
                it.homeTeamName.setTextSize(TypedValue.COMPLEX_UNIT_SP, ts)
                it.awayTeamName.setTextSize(TypedValue.COMPLEX_UNIT_SP, ts)

                // Both casts require LinearLayout params, else ClassCastException; side margins
                // stay normalMargin, top and bottom use mg.
                it.homeTeamImage.layoutParams =
                    (it.homeTeamImage.layoutParams as LinearLayout.LayoutParams).apply {
                        height = iw
                        width = iw
                        setMargins(nm, mg, nm, mg)
                    }
                it.awayTeamImage.layoutParams =
                    (it.awayTeamImage.layoutParams as LinearLayout.LayoutParams).apply {
                        height = iw
                        width = iw
                        setMargins(nm, mg, nm, mg)
                    }
            }
    }

    companion object
}
