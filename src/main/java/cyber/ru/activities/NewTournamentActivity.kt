package cyber.ru.activities

import app.games.TournamentGamesFragment
import app.model.NewTourneyModel
import app.model.TourneyModel
import af.TournamentView
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.databinding.ActivityTournamentBinding
import app.presenter.LeaguePresenter
import by.kirich1409.viewbindingdelegate.internal.findRootView
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.HeaderOffsetListener
import app.ui.listeners.NewTournamentClickListener
import app.ui.listeners.NoOpClickListener
import app.click.ActionClickListener
import app.click.ClickHandler2
import app.adapters.TabPagerAdapter
import app.presenter.DataMapper
import app.ui.FeedListFragment
import ru.cyber.R
import ui.feedback.ResultCallbacks
import image.transform.CircleCropTransformation
import app.common.AppUtils
import app.common.recordException
import image.transform.CircleCropTransformation as CircleCropTransform

class NewTournamentActivity :
    FavoriteBaseActivity(R.layout.activity_tournament),
    TournamentView,
    ResultCallbacks {

    val binding: ActivityTournamentBinding by viewBinding { activity ->
        ActivityTournamentBinding.bind(findRootView(activity))
    }

    var tournament: NewTourneyModel? = null
    @JvmField var isLoaded: Boolean = false
    private var favoritesIcon: ImageView? = null
    var tournamentId: String? = null
    var presenter5: LeaguePresenter? = null
    /**
     * -1 matches no page, so the first onPageScrolled callback for any position always logs a
     * screen.
     */
    private var currentPage: Int = -1
    @JvmField var isFirstPage: Boolean = true

    fun stopRefreshing() {
        binding.ltStatus.stop()
    }

    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    override fun hideLoading() {
        binding.ltStatus.hide()
    }

    override fun showTournament(tournament: NewTourneyModel) {
        this.tournament = tournament
        tournamentId = tournament.id
        binding.imgWinner.visibility = View.GONE
        binding.txtWinner.visibility = View.GONE

        // The same logo feeds the visible header and the hidden collapsed header, each with its
        // own crop transform and placeholder.
        Glide.with(this)
            .asDrawable()
            .load(tournament.logo)
            .apply(RequestOptions().transform(CircleCropTransform())
                .placeholder(ContextCompat.getDrawable(this, R.drawable.ic_tournament_placeholder)))
            .into(binding.imgLogo)

        Glide.with(this)
            .asDrawable()
            .load(tournament.logo)
            .apply(RequestOptions().transform(CircleCropTransformation())
                .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgHiddenTeam)

        // With no flags the name becomes "flag_null". An unknown name gives identifier 0, so
        // getDrawable throws and the error is logged. resId then stays null and Glide shows the
        // country placeholder.
        var resId: Drawable? = null
        try {
            val flag = tournament.flags.firstOrNull()
            resId = ContextCompat.getDrawable(
                this,
                resources.getIdentifier("flag_" + flag?.id, "drawable", packageName)
            )
        } catch (error: Throwable) {
            error.recordException()
        }

        Glide.with(this)
            .asDrawable()
            .load(resId)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.ic_placeholder_country))
                .centerCrop()
                .circleCrop())
            .into(binding.imgFlag)
        binding.txtTournament.text = tournament.name
        binding.tvHiddenName.text = tournament.name
        val startTime = tournament.start
        val endTime = tournament.finish
        // The date range is shown only when both ends are known; otherwise txtDate keeps its
        // previous text.
        if (startTime != null && endTime != null) {
            binding.txtDate.text = getString(
                R.string.date_day_and_mounth,
                AppUtils.formatDayMonth(startTime),
                AppUtils.formatDayMonth(endTime)
            )
        }
        // This only switches the icon on; onResume also resets it to inactive.
        if (isFavorite(tournament.tagId, tournament.id)) {
            favoritesIcon?.setImageResource(R.drawable.ic_favorites_active)
        }
        // onCreate disables the bracket button, and it is enabled here only if the tournament has
        // a bracket.
        binding.imgBracket.isEnabled = tournament.haveBracket
        binding.imgShare.setOnClickListener(ActionClickListener(2, this, tournament))

        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragmentWithTitle(
            FeedListFragment.newInstance(tournament.tagId, tournament.seriesList),
            getString(R.string.profile)
        )
        // Without an id there is no games tab, so the pager holds only the profile page.
        if (tournament.id.isNotEmpty()) {
            val gamesFragment = TournamentGamesFragment()
            val arguments = Bundle()
            arguments.putString("id", tournament.id)
            val gamesStartTime = tournament.finish
            if (gamesStartTime != null) {
                arguments.putLong("startTime", gamesStartTime)
            }
            gamesFragment.arguments = arguments
            adapter.addFragmentWithTitle(
                gamesFragment,
                getString(R.string.calendar)
            )
        }
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(pos: Int, offset: Float, pixels: Int) {
                // onPageScrolled fires many times while scrolling, so comparing with currentPage
                // logs each page once per change.
                if (currentPage != pos) {
                    currentPage = pos
                    App.instance.analyticsTracker.logScreen(this@NewTournamentActivity, buildPagePath(currentPage))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(pos: Int) {}
        })
    }

    override fun showErrorState() {
        binding.ltStatus.setRetry(1, ClickHandler2(5, this))
    }

    override fun onTournamentLoaded(tournament: TourneyModel) {}

    override fun showServerError() {
        showInnerError()
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports the analytics path of the page on screen, e.g. "tournament/42/games" for the second
     * tab.
     */
    override fun getId(): String {
        return buildPagePath(binding.viewPager.currentItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesIcon = findViewById(R.id.imgFavorites)
        presenter5 = LeaguePresenter(DataMapper(), this).apply { view = this@NewTournamentActivity }
        val leagueId = intent.getStringExtra("leagueId")
        // A missing or empty leagueId closes the screen. finish() does not return, so the setup
        // below still runs.
        if (leagueId.isNullOrEmpty()) {
            finish()
        } else {
            tournamentId = leagueId
            presenter5?.loadLeague(leagueId)
        }

        binding.imgBack.setOnClickListener(NewTournamentClickListener(this, 0))
        // Hides the collapsed header until the app bar is scrolled
        binding.llHeader.startAnimation(AlphaAnimation(1.0f, 0.0f).apply {
            // Zero duration with fillAfter applies alpha 0 at once and keeps it after the
            // animation ends.
            duration = 0L
            fillAfter = true
        })
        binding.appBar.addOnOffsetChangedListener(HeaderOffsetListener(this, 2))
        // Stays disabled until showTournament knows whether a bracket exists.
        binding.imgBracket.isEnabled = false
        binding.imgBracket.setOnClickListener(NoOpClickListener())
        favoritesIcon?.setOnClickListener(NewTournamentClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        val currentTournament = tournament
        // There is nothing to refresh before the first tournament arrives.
        if (currentTournament != null) {
            if (isFavorite(currentTournament.tagId, currentTournament.id)) {
                favoritesIcon?.setImageResource(activeIconRes)
            } else {
                favoritesIcon?.setImageResource(inactiveIconRes)
            }
        }
    }

    /**
     * Index 0 is the profile tab and 1 the games tab, so id "42" gives "tournament/42/news". Other
     * indexes give "". Before loading, the id part reads "null".
     */
    fun buildPagePath(index: Int): String {
        return when (index) {
            0 -> "tournament/" + tournament?.id + "/news"
            1 -> "tournament/" + tournament?.id + "/games"
            else -> ""
        }
    }

    override val typeKey: String get() {
        return "tournaments"
    }

    override val nameKey: String get() {
        return "tournamentsById"
    }
}
