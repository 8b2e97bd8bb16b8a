/*
 * Shows one tournament: onCreate reads ids from the intent and asks LeaguePresenter to load, and
 * the presenter reports back through the TournamentView callbacks. onTournamentLoaded fills the
 * header images, name, dates, favorite, share and bracket buttons, then builds the tab pager. Its
 * first tab is the feed, and a calendar tab is added only for a nonzero id. Tab changes are logged
 * to analytics by page tag, and onResume re-syncs the favorites icon with the current tagId.
 */
package cyber.ru.activities

import app.adapters.TabPagerAdapter
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import calendar.CalendarFragment
import ui.feedback.ResultCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.databinding.ActivityTournamentBinding
import app.presenter.DataMapper
import app.model.NewTourneyModel
import app.model.TourneyModel
import app.ui.FeedListFragment
import app.click.ActionClickListener
import app.click.ClickHandler2
import app.presenter.LeaguePresenter
import ru.cyber.R
import image.transform.CircleBorderTransformation
import image.transform.CircleCropTransformation
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.HeaderOffsetListener
import app.ui.listeners.ActionClickListener as ShareClickListener
import app.ui.listeners.TournamentClickListener
import app.common.AppUtils as DateUtils
import app.common.applyStatusBarStyle
import app.common.recordException
import af.TournamentView
import app.click.ClickHandler2 as BracketClickListener

class TournamentActivity : FavoriteBaseActivity(R.layout.activity_tournament), TournamentView, ResultCallbacks {
    val binding by viewBinding(ActivityTournamentBinding::bind)
    /**
     * Starts at -1 so the first onPageScrolled call, at position 0, differs and is logged.
     */
    private var currentPage = -1

    override val typeKey: String = "tournaments"

    override val nameKey: String = "tournamentsById"

    override fun showLoading() {
        binding.ltStatus.showLoading()
    }

    override fun showErrorState() {
        // The error view's action is handled by a TournamentClickListener bound to this activity.
        binding.ltStatus.showError(1, TournamentClickListener(this, 1))
    }

    override fun hideLoading() {
        binding.ltStatus.hide()
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    override fun showTournament(tournament: NewTourneyModel) {

    }

    /**
     * Stays null until the presenter delivers data; until then getPageTag produces tags containing
     * "null".
     */
    var tournament: TourneyModel? = null
    var favoritesIcon: ImageView? = null

    override fun onTournamentLoaded(tournament: TourneyModel) {
        this.tournament = tournament
        // Overwrites the ids from the intent with the loaded ones, which onResume and the
        // favorites check then use.
        tagId = tournament.tagId
        tournamentId = tournament.id
        Glide.with(this)
                .load(tournament.winner?.logo)
                .apply(RequestOptions().transform(CircleBorderTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
                .into(binding.imgWinner)
        Glide.with(this)
                .load(tournament.logo)
                .apply(RequestOptions().transform(CircleCropTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.ic_tournament_placeholder)))
                .into(binding.imgLogo)
        Glide.with(this)
                .load(tournament.logo)
                .apply(RequestOptions().transform(CircleCropTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
                .into(binding.imgHiddenTeam)
        val flagId = try {
            // With no flags the name becomes "flag_null". getIdentifier returns 0 for an unknown
            // name and getDrawable(0) throws, so the catch records it and yields null.
            ContextCompat.getDrawable(this, resources.getIdentifier("flag_" + tournament.flags.firstOrNull()?.id, "drawable", packageName))
        } catch (e: Throwable) {
            recordException(e)
            null
        }
        // A null drawable leaves Glide to show the country placeholder.
        Glide.with(this)
                .load(flagId)
                .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.ic_placeholder_country)).centerCrop().circleCrop())
                .into(binding.imgFlag)
        binding.txtTournament.text = tournament.name
        binding.tvHiddenName.text = tournament.name
        binding.txtDate.text = getString(R.string.date_day_and_mounth,
                DateUtils.formatDayMonth(tournament.start), DateUtils.formatDayMonth(tournament.finish))

        // Only the active state is set here; the inactive icon is applied in onResume.
        if (isFavorite(tournament.tagId, null)) {
            favoritesIcon?.setImageResource(R.drawable.ic_favorites_active)
        }
        // Re-enables the bracket button, which onCreate disabled, only when the tournament has
        // one.
        binding.imgBracket.isEnabled = tournament.haveBracket
        favoritesIcon?.setOnClickListener(ActionClickListener(6, this, tournament))
        binding.imgShare.setOnClickListener(ShareClickListener(4, this, tournament))
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragmentWithTitle(FeedListFragment.newInstance(tournament.tagId, tournament.seriesList), getString(R.string.profile))
        // An id of 0 means no calendar tab, so the pager has one page; otherwise the id goes to
        // CalendarFragment under the "id" key.
        val gridFragment = tournament.id.takeIf { it != 0 }?.let {
            CalendarFragment().apply {
                val b1 = Bundle()
                b1.putInt("id", it)
                arguments = b1
            }
        }
        gridFragment?.let {
            adapter.addFragmentWithTitle(it, getString(R.string.calendar))
        }
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {}

            // This callback fires repeatedly while dragging and on first layout, so comparing
            // against currentPage logs each page change once.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (currentPage != position) {
                    currentPage = position
                    App.instance.analyticsTracker.logScreen(this@TournamentActivity, getPageTag(currentPage))
                }
            }
        })
    }


    /**
     * Worked example: for id 42, page 0 gives "tournament/42/news" and page 1 gives
     * "tournament/42/games"; any other position gives "".
     */
    private fun getPageTag(position: Int) = when (position) {
        0 -> "tournament/${tournament?.id}/news"
        1 -> "tournament/${tournament?.id}/games"
        else -> ""
    }

    override fun showServerError() {
        showInnerError()
    }

    /**
     * Lets ThemedActivity.trackScreen log the tab that is currently shown.
     */
    override fun getId(): String = getPageTag(binding.viewPager.currentItem)

    @JvmField var presenter9: LeaguePresenter? = null
    @JvmField var isLoaded = false
    @JvmField var tournamentId = 0
    @JvmField var tagId: Int = 0
    @JvmField var isFirstLoad = true

    /**
     * Enables the share button once the presenter reports completion.
     */
    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesIcon = findViewById(R.id.imgFavorites)
        applyStatusBarStyle(this)
        // The presenter gets this activity both in its constructor and through its view property.
        presenter9 = LeaguePresenter(DataMapper(), this)
        presenter9?.view = this
        if (intent != null) {
            tournamentId = intent.getIntExtra("tournamentId", 0)
            tagId = intent.getIntExtra("tagId", 0)
        }

        // tagId wins over tournamentId: for example tagId 5 with tournamentId 9 loads (0, 5). If
        // neither is positive the screen closes.
        if (tagId > 0) {
            presenter9?.loadTeamStats(0, tagId)
        } else if (tournamentId > 0) {
            presenter9?.loadTeamStats(tournamentId, 0)
        } else {
            finish()
        }

        binding.imgBack.setOnClickListener(TournamentClickListener(this, 0))

        // Start with the header hidden
        val animation = AlphaAnimation(1.0f, 0.0f)
        // A zero-length animation with fillAfter keeps the header at alpha 0 until another
        // animation changes it.
        animation.duration = 0
        animation.fillAfter = true
        binding.llHeader.startAnimation(animation)
        binding.appBar.addOnOffsetChangedListener(HeaderOffsetListener(this, 5))
        // Stays disabled until onTournamentLoaded knows whether a bracket exists.
        binding.imgBracket.isEnabled = false
        binding.imgBracket.setOnClickListener(BracketClickListener(7, this))
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume so the icon matches the current favorite state; skipped
        // while no tagId is known.
        if (tagId > 0) {
            if (isFavorite(tagId, null)) {
                favoritesIcon?.setImageResource(activeIconRes)
            } else {
                favoritesIcon?.setImageResource(inactiveIconRes)
            }
        }
    }
}
