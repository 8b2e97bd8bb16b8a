/*
 * Shows one team's profile: a header with name and logo that fades in as the app bar collapses,
 * and three tabs for news, squad and games. onCreate reads the team id, tag id, name and image
 * from the intent, fills the header from them at once, and asks TeamPresenter to load the team by
 * id or, failing that, by tag. The presenter answers through TeamView callbacks; showTeam builds
 * the tab pages, replaces tagId with the loaded team's tag and fills in the header only where the
 * intent gave no value. The tag id then drives retry, favorite handling and the analytics URL of
 * each tab.
 */
package cyber.ru.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import cyber.ru.App
import cyber.ru.databinding.ActivityTeamBinding
import cyber.ru.model.NewTeamModel
import cyber.ru.model.PlayerModel
import cyber.ru.model.TeamModel
import team.TeamGamesFragment
import app.presenter.TeamPresenter
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.TeamClickListener2
import repository.TeamRepository
import app.ui.BaseFragment
import app.ui.FeedListFragment
import app.ui.PlayerListFragment
import ru.cyber.R
import ui.feedback.ResultCallbacks
import image.transform.CircleBorderTransformation
import app.common.applyStatusBarStyle
import view.TeamView
import repository.TeamRepository as ClientProvider
import androidx.fragment.app.FragmentPagerAdapter as g0_2

class TeamActivity : FavoriteBaseActivity(R.layout.activity_team), TeamView, ResultCallbacks {

    private var favoriteIcon: ImageView? = null
    /**
     * Set in onCreate and reused by the retry action in showRetry.
     */
    var presenter8: TeamPresenter? = null
    var teamId: Int = 0
    /**
     * Starts as the "tagId" extra (-1 when absent) and is overwritten with the loaded team's tag
     * in showTeam.
     */
    var tagId: Int = 0
    private var teamImageUrl: String? = null
    private var teamName: String? = null
    @JvmField var initialized = false
    /**
     * Starts at -1 so the first scroll callback after the pager is set up always logs a screen.
     */
    private var selectedTab: Int = -1
    @JvmField var firstLoad = true
    val binding by viewBinding(ActivityTeamBinding::bind)

    override fun showLoading() {
        binding.ltStatus.showLoading()
    }

    /**
     * Pages are added before the adapter is attached to the pager, so the pager sees all three at
     * once in the order news, squad, games, matching the indexes used by buildTabUrl.
     */
    override fun showTeam(teamModel: TeamModel) {
        tagId = teamModel.tagId
        val adapter = TeamActivity.TabsAdapter(supportFragmentManager)
        val news = FeedListFragment.newInstance(teamModel.tagId, teamModel.series)
        adapter.addTab(news, getString(R.string.profile))

        val playersArgs = Bundle()
        playersArgs.putInt("teamId", teamModel.id)
        playersArgs.putString("src", teamModel.logo)
        // The cast requires the model's player list to be an ArrayList, since the bundle stores
        // only ArrayLists.
        playersArgs.putParcelableArrayList("players", teamModel.players as ArrayList<PlayerModel>)
        val playersFragment = PlayerListFragment()
        playersFragment.arguments = playersArgs
        adapter.addTab(playersFragment, getString(R.string.team))

        val gamesFragment = TeamGamesFragment()
        val gamesArgs = Bundle()
        gamesArgs.putInt("id", teamModel.id)
        gamesFragment.arguments = gamesArgs
        adapter.addTab(gamesFragment, getString(R.string.calendar))

        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Screen logging happens here on the first scroll frame for a new position; swiping
            // from tab 0 to 1 logs "team/<tagId>/squad" once, and further frames at the same
            // position log nothing.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                if (selectedTab != position) {
                    selectedTab = position
                    App.instance.analyticsTracker.logScreen(this@TeamActivity, buildTabUrl(selectedTab))
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The header image and name are set from the loaded model only when the intent provided
        // none, so intent values shown in onCreate are not replaced.
        if (teamImageUrl == null) {
            teamImageUrl = teamModel.logo
            // The same logo goes into two views: a circled one in the expanded header and a plain
            // one in the collapsed header.
            Glide.with(this).load(teamImageUrl)
                .apply(
                    RequestOptions().transform(CircleBorderTransformation()).placeholder(
                        ContextCompat.getDrawable(
                            this, R.drawable.placeholder_team
                        )
                    )
                ).into(binding.imgTeam)
            Glide.with(this).load(teamImageUrl)
                .apply(
                    RequestOptions().placeholder(
                        ContextCompat.getDrawable(
                            this, R.drawable.placeholder_team
                        )
                    )
                ).into(binding.imgHiddenTeam)
        }
        if (teamName == null) {
            binding.txtName.text = teamModel.name
            binding.tvHiddenName.text = teamModel.name
        }

        // The share listener is replaced on every showTeam call and always shares the loaded
        // team's name as plain text.
        binding.imgShare.setOnClickListener {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, teamModel.name)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    override fun hideLoading() {
        binding.ltStatus.hideLoading()
    }

    override fun showTeam(newTeamModel: NewTeamModel) {

    }

    override fun showRetry() {
        // The retry action repeats the original request, preferring teamId and falling back to the
        // tag id, which showTeam may already have updated.
        binding.ltStatus.showState(1) {
            presenter8?.apply {
                if (teamId > 0) {
                    loadTeams(teamId, 0)
                } else if (tagId > 0) {
                    loadTeams(0, tagId)
                }
            }
        }
    }

    override fun onError(t: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoriteIcon = findViewById(R.id.imgFavorites)
        applyStatusBarStyle()
        // The view is assigned again right after construction so the presenter's callbacks reach
        // this activity.
        presenter8 = TeamPresenter(
            ClientProvider(), this
        )
        presenter8?.apply {
            this.view = this@TeamActivity
        }
        // Both ids default to -1 when missing, so only positive values trigger a load; with
        // neither, nothing is requested.
        teamId = intent.getIntExtra("teamId", -1)
        tagId = intent.getIntExtra("tagId", -1)
        teamName = intent.getStringExtra("txtName")
        teamImageUrl = intent.getStringExtra("teamImg")
        if (teamId > 0) {
            presenter8?.loadTeams(teamId, 0)
        } else if (tagId > 0) {
            presenter8?.loadTeams(0, tagId)
        }

        binding.txtName.text = teamName
        binding.tvHiddenName.text = teamName
        Glide.with(this).load(teamImageUrl)
            .apply(
                RequestOptions().transform(CircleBorderTransformation())
                    .placeholder(
                        ContextCompat.getDrawable(
                            this, R.drawable.placeholder_team
                        )
                    )
            ).into(binding.imgTeam)

        Glide.with(this).load(teamImageUrl)
            .apply(
                RequestOptions().placeholder(
                    ContextCompat.getDrawable(
                        this, R.drawable.placeholder_team
                    )
                )
            ).into(binding.imgHiddenTeam)
        binding.imgBack.setOnClickListener {
            finish()
        }
        // The collapsed header starts fully transparent
        binding.llHeader.startAnimation(AlphaAnimation(1F, 0F).apply {
            // A zero duration applies the end alpha at once, and fillAfter keeps it after the
            // animation ends.
            duration = 0
            fillAfter = true
        })
        // The collapsed part of the app bar, from 0 (expanded) to 1 (collapsed)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            val it = Math.abs(offset).toFloat() / appBar.totalScrollRange
            binding.llHeader.alpha = it.toFloat()
            binding.viewSeparator.alpha = it.toFloat()
        })
        binding.imgRating.setOnClickListener(TeamClickListener2(this, 0))
        favoriteIcon?.apply {
            setOnClickListener {
                // The current text of the name view is passed, so it reflects whichever name,
                // intent or loaded, is showing.
                handleFavoriteClick("team", this, tagId, binding.txtName.text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, and only once a positive tag id is known, so the icon reflects
        // the current favorite state.
        if (tagId > 0) {
            if (isFavorite(tagId, null)) {
                favoriteIcon?.apply {
                    setImageResource(activeIconRes)
                }
            } else {
                favoriteIcon?.apply {
                    setImageResource(inactiveIconRes)
                }
            }
        }
    }

    /**
     * Maps a tab index to the analytics path for that tab; indexes outside 0 to 2 give an empty
     * string.
     */
    private fun buildTabUrl(positionOffset: Int): String {
        return when (positionOffset) {
            0 -> "team/$tagId/news"
            1 -> "team/$tagId/squad"
            2 -> "team/$tagId/games"
            else -> ""
        }
    }

    /**
     * The identifier depends on the tab currently shown in the pager, so it changes as the user
     * swipes.
     */
    override fun getId(): String {
        return buildTabUrl(binding.viewPager.currentItem)
    }

    override val typeKey: String get() {
        return "teams"
    }

    override val nameKey: String get() {
        return "teamsById"
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position; addTab has to be
     * called before the adapter is given to a ViewPager.
     */
    class TabsAdapter(fm: FragmentManager) : g0_2(fm) {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun addTab(fragment: BaseFragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        // Pages are never destroyed
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }
    }

    /** The screen's binding, for HeaderOffsetListener (Java), which reads it under this name. */
    fun getBinding16(): ActivityTeamBinding = binding
}
