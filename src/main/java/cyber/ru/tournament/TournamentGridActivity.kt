/*
 * Shows a tournament bracket screen. On create it reads the tournament id from the intent, has a
 * BracketPresenter load the bracket, and answers the presenter through the loading, error and
 * showBracket callbacks. showBracket picks one list of round grids (adding three tabs in double
 * mode). bindGrids measures a sample last-match layout, stores sizes and connector-line flags on
 * every grid model, and gives each model its own fragment in a ViewPager. While swiping, a page
 * listener resizes and repads the two visible fragments by the swipe offset, and analytics events
 * are tagged with the id from getId.
 */
package cyber.ru.tournament

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.activities.ThemedActivity
import cyber.ru.databinding.ActivityTournamentGridBinding
import app.ui.binding.TeamScoreBinding
import cyber.ru.model.TournamentGrid
import cyber.ru.ui.widget.TournamentBracketViewPager
import bracket.BracketPresenter
import bracket.BracketView
import bracket.GridLoadCallback
import bracket.GridMode
import bracket.RoundListener
import bracket.TournamentGridFragment
import java.util.Locale
import pager.BracketPageChangeListener
import ru.cyber.R
import app.utils.AppUtils.Companion.dpToPx
import androidx.fragment.app.FragmentStatePagerAdapter as g0_2

class TournamentGridActivity
    : ThemedActivity(R.layout.activity_tournament_grid), BracketView, RoundListener {
    private val binding by viewBinding(ActivityTournamentGridBinding::bind)
    // Main-thread handler; onDestroy drops everything queued on it.
    val handler = Handler(Looper.getMainLooper())
    private lateinit var presenter: BracketPresenter
    // Assigned only in bindGrids, so getMaxRound and the page listener need a bracket to have been
    // shown first.
    private lateinit var adapter: GridPagerAdapter
    // Stays 0 when the intent has no "tournamentId" extra, and that 0 then goes to loadBracket and
    // getId.
    private var tournamentId = 0
    // Written by onGridSelected and read back through activeGridId.
    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { tournamentId = it.getIntExtra("tournamentId", 0) }
        (binding.toolbar.secondaryView as Toolbar).title = getString(R.string.tournament_grid)
        (binding.toolbar.secondaryView as Toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white)
        (binding.toolbar.secondaryView as Toolbar).setNavigationOnClickListener { finish() }

        presenter = BracketPresenter(this, this)
        // The only load issued here; later reloads come from the retry actions in showError and
        // showNetworkError.
        presenter.loadBracket(tournamentId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every callback and message on this handler, so none of them runs
        // after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    // Tab position 0 logs losers, 1 winners and 2 final. Any other position, as when single mode
    // added no tabs, logs onelevel. The event name is "grid/" plus source, e.g. "grid/default"
    // from showBracket.
    fun trackScreen(source: String) {
        val type: String = when (binding.tabs.selectedTabPosition) {
            0 -> "losers"
            1 -> "winners"
            2 -> "final"
            else -> "onelevel"
        }

        App.instance.analyticsTracker.logEvent("grid/$source", type, getId())
    }

    override fun getNightTheme() = R.style.SettingsTheme_Night

    override fun getDayTheme() = R.style.SettingsTheme

    // Example: tournamentId 42 gives "tournament/42/bracket", the id attached to every analytics
    // event here.
    override fun getId(): String =
        "tournament/${tournamentId}/bracket"

    override fun showLoading() {
        binding.statusLayout.showLoading()
    }

    override fun hideLoading() {
        binding.statusLayout.showContent()
    }

    override fun showError() {
        // The retry action reloads the same tournamentId.
        binding.statusLayout.showError(1) { presenter.loadBracket(tournamentId) }
    }

    override fun showNetworkError() {
        // Handled exactly like showError, with the same retry.
        binding.statusLayout.showError(1) { presenter.loadBracket(tournamentId) }
    }

    override fun showBracket(brackets: SparseArray<ArrayList<TournamentGrid>>, type: GridMode) {
        val grids: ArrayList<TournamentGrid>
        // Double mode shows losers, winners and final tabs, and the tab listener gets the whole
        // SparseArray so it can switch lists. The first list shown is key 0, matching tab 0
        // (losers). Every other mode shows key 1 and adds no tabs.
        if (type == GridMode.DOUBLE) {
            binding.tabs.visibility = View.VISIBLE
            binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.tournament_grid_losers)))
            binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.tournament_grid_winners)))
            binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.tournament_grid_final)))
            binding.tabs
                .addOnTabSelectedListener(GridLoadCallback(this, brackets))
            grids = brackets[0]
        } else {
            grids = brackets[1]
        }
        bindGrids(grids)
        trackScreen("default")
    }

    // Обязательная view разметки не найдена
    private fun missingView(parent: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    // Resets the pager to page 0 without animation, drops earlier page listeners, and sets
    // lastPosition 0 and scroll STAY before attaching a fresh BracketPageChangeListener. The
    // listener added at the end then runs beside it.
    fun bindGrids(grids: ArrayList<TournamentGrid>) {
        binding.pager.apply {
            setCurrentItem(0, false)
            clearOnPageChangeListeners()
            this.lastPosition = 0
            this.scroll = TournamentBracketViewPager.Scroll.STAY
            addOnPageChangeListener(BracketPageChangeListener(this))
        }
        // The inflated item is never attached. It only has its required views checked and is
        // measured for reference sizes.
        val view = layoutInflater.inflate(R.layout.item_tournament_grid_last_match, null, false)
        val root = view as ConstraintLayout
        view.findViewById<Guideline>(R.id.guideline) ?: missingView(view, R.id.guideline)
        view.findViewById<Guideline>(R.id.guidelineVertical) ?: missingView(view, R.id.guidelineVertical)
        view.findViewById<FrameLayout>(R.id.ltFromWinners) ?: missingView(view, R.id.ltFromWinners)
        val matchView = view.findViewById<View>(R.id.ltMatch) ?: missingView(view, R.id.ltMatch)
        matchView.findViewById<CardView>(R.id.cvMatch) ?: missingView(matchView, R.id.cvMatch)
        // The away-team binding is discarded; only the home team supplies the reference sizes.
        TeamScoreBinding.bind(
            matchView.findViewById<View>(R.id.ltAwayTeam) ?: missingView(matchView, R.id.ltAwayTeam)
        )
        val homeTeam = TeamScoreBinding.bind(
            matchView.findViewById<View>(R.id.ltHomeTeam) ?: missingView(matchView, R.id.ltHomeTeam)
        )
        matchView.findViewById<TextView>(R.id.txtTitle) ?: missingView(matchView, R.id.txtTitle)
        view.findViewById<View>(R.id.vLineHorizontal) ?: missingView(view, R.id.vLineHorizontal)
        view.findViewById<View>(R.id.vLineMatch) ?: missingView(view, R.id.vLineMatch)
        view.findViewById<View>(R.id.vLineMatchVerticalDown) ?: missingView(view, R.id.vLineMatchVerticalDown)
        view.findViewById<View>(R.id.vLineMatchVerticalUp) ?: missingView(view, R.id.vLineMatchVerticalUp)
        view.findViewById<View>(R.id.vLineVertical) ?: missingView(view, R.id.vLineVertical)

        // measure(0, 0) passes UNSPECIFIED for both sides, so measuredHeight is the layout's
        // natural height. Example: 120 px measured at density 2 gives heightCard 120 - 8 = 112.
        root.measure(0, 0)
        val heightCard: Int =
            root.measuredHeight - dpToPx(4)

        // Размер изображения берется из верстки
        val normalImageSize = homeTeam.imgTeam.measuredHeight
        val normalMargin =
            (homeTeam.imgTeam.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        // textSize is in pixels, so dividing by scaledDensity gives sp; e.g. 28 px / 2.0 = 14 sp.
        val normalTextSize = homeTeam.txtTeamScore.textSize / resources.displayMetrics.scaledDensity

        // Every model is reset to no collapse first, and the first one is then switched to padding
        // collapse with no left line. Because the loop runs in order, prevHeight reads a previous
        // model already updated in this pass.
        for ((index, model) in grids.withIndex()) {
            model.isHeightCollapse = false
            model.isPaddingCollapse = false

            grids[index].heightCard = heightCard

            grids[index].normalImageSize = normalImageSize
            grids[index].normalMargin = normalMargin
            grids[index].normalTextSize = normalTextSize


            if (index == 0) {
                model.isHeightCollapse = false
                model.isPaddingCollapse = true
                model.isLeftLine = false
            }

            if (index < grids.size - 1) {
                // Series count of the next round, used below for the vertical-line test; the last
                // model is not given one in this pass.
                model.nextSeriesListCount = grids[index + 1].seriesList.size
            }

            if (index > 0 && index <= grids.size - 1) {
                model.prevHeight = grids[index - 1].getTotalHeight()
            }

            // Draws a vertical connector only when the next round's series count times heightCard
            // differs from this column's total height. Example: 2 next series × 112 = 224 is
            // compared with getTotalHeight().
            model.isVerticalLine =
                model.nextSeriesListCount * model.heightCard != model.getTotalHeight()

            if (index == grids.size - 1) {
                model.isRightLine = false
                model.isVerticalLine = false
            }
        }

        // A lone round has neither connector side.
        if (grids.size == 1) {
            grids[0].isRightLine = false
            grids[0].isLeftLine = false
        }

        // Fragments are added in grid order, so fragments[i] shows grids[i]; the scroll listener
        // relies on this when it indexes both lists with the same page number.
        adapter = GridPagerAdapter(supportFragmentManager, grids)
        for (model in grids) {
            val fragment = TournamentGridFragment()
            val bundle = Bundle()
            bundle.putParcelable("model", model)
            fragment.arguments = bundle
            adapter.fragments.add(fragment)
        }
        binding.pager.adapter = adapter
        // Keeps every page alive, so each fragment keeps a view for the resize calls and
        // findRecycler.
        binding.pager.offscreenPageLimit = grids.size
        // The negative margin with 20 dp side padding and clipToPadding false lets neighbouring
        // rounds peek in and overlap slightly.
        binding.pager.pageMargin = -dpToPx(10)
        binding.pager.setPadding(
            dpToPx(20),
            0,
            dpToPx(20),
            0
        )
        binding.pager.clipToPadding = false
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var leftPage: Int = 0
            var rightPage: Int = 0

            // Skips resizing when resting on the first page, when the direction is STAY, and
            // before half the swipe in the current direction. Example: RIGHT at position 1 with
            // offset 0.7 gives pages 1 and 2. If their series counts differ (say 4 and 2),
            // fragment 1 gets updateItemSizes(0.7, 2) and fragment 2 gets updateItemPadding(0.7,
            // 2). LEFT swaps the roles and passes 1.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0 && positionOffset == 0f) {
                    return
                }

                if (binding.pager.scroll == TournamentBracketViewPager.Scroll.STAY) {
                    return
                }

                if (binding.pager.scroll == TournamentBracketViewPager.Scroll.RIGHT && positionOffset < 0.5) {
                    return
                }

                if (binding.pager.scroll == TournamentBracketViewPager.Scroll.LEFT && positionOffset > 0.5) {
                    return
                }

                if (binding.pager.scroll == TournamentBracketViewPager.Scroll.RIGHT) {
                    leftPage = position
                    rightPage = position + 1
                } else if (binding.pager.scroll == TournamentBracketViewPager.Scroll.LEFT) {
                    leftPage = position + 1
                    rightPage = position
                }

                // Rounds with the same number of series need no size change.
                if (grids[leftPage].seriesList.size == grids[rightPage].seriesList.size) {
                    return
                }
                val firstFragment: TournamentGridFragment = adapter.fragments[leftPage]
                val secondFragment: TournamentGridFragment = adapter.fragments[rightPage]

                if (binding.pager.scroll == TournamentBracketViewPager.Scroll.RIGHT) {
                    firstFragment.updateItemSizes(positionOffset, 2)
                    secondFragment.updateItemPadding(positionOffset, 2)
                } else if (binding.pager.scroll == TournamentBracketViewPager.Scroll.LEFT) {
                    secondFragment.updateItemSizes(positionOffset, 1)
                    firstFragment.updateItemPadding(positionOffset, 1)
                }
            }

            override fun onPageSelected(position: Int) {
                // Logs the swipe direction as the lower-cased scroll enum name.
                App.instance.analyticsTracker.logEvent(
                    "grid_swap",
                    binding.pager.scroll.toString().lowercase(Locale.getDefault()),
                    this@TournamentGridActivity.getId()
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once scrolling settles, the current page's list and the next page's list (if
                // any) are refreshed so their items redraw with the final sizes.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    findRecycler(binding.pager.currentItem)?.adapter?.notifyDataSetChanged()
                    if (binding.pager.currentItem < adapter.count - 1) findRecycler(
                        binding.pager.currentItem + 1
                    )?.adapter?.notifyDataSetChanged()
                }
            }

            // Returns null while the fragment has no view.
            fun findRecycler(position: Int): RecyclerView? {
                return adapter.fragments[position].view?.findViewById(R.id.rvTournamentGrid)
            }
        })
    }

    override val activeGridId get() = selectedTab

    // Stage index of the grid on the current page; needs bindGrids to have set adapter.
    override fun getMaxRound(): Int = adapter.grids[binding.pager.currentItem].stage.index

    override fun onGridSelected(selected: Int) {
        selectedTab = selected
    }

    // FragmentStatePagerAdapter over the prebuilt fragments list. The page count follows
    // fragments, not grids, and grids is kept for getMaxRound.
    class GridPagerAdapter(
        childFragmentManager: FragmentManager,
        val grids: ArrayList<TournamentGrid>
    ) : g0_2(childFragmentManager) {

        val fragments = ArrayList<TournamentGridFragment>()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
