/*
 * Shows a team profile. onCreate reads "teamId" from the intent and has a TeamPresenter load that
 * team; the presenter answers through showTeam, the loading methods and showRetry. showTeam builds
 * a three-tab pager of news feed, players and games, logs a screen whenever the reported page
 * changes and fills the logos, names and share action. The favourites icon follows isFavorite in
 * showTeam and on each resume, using the id and tag number kept from the last loaded team.
 */
package cyber.ru.activities

import app.games.TeamGamesFragment
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import cyber.ru.App
import cyber.ru.model.NewTeamModel
import cyber.ru.model.TeamModel
import cyber.ru.databinding.ActivityTeamBinding as MatchHeaderBinding
import app.presenter.TeamPresenter
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.HeaderOffsetListener
import app.ui.listeners.ActionClickListener as PlaceholderClickListener2
import app.click.ClickHandler
import app.click.ClickHandler2 as TeamClickListener
import repository.TeamRepository
import app.ui.BaseFragment
import app.ui.FeedListFragment
import app.ui.TeamPlayersFragment
import ru.cyber.R
import ui.feedback.ResultCallbacks
import image.transform.CircleBorderTransformation
import app.common.applyStatusBarStyle
import view.TeamView
import androidx.fragment.app.FragmentPagerAdapter as g0_2

class NewTeamActivity: FavoriteBaseActivity(
 R.layout.activity_team),
 TeamView, ResultCallbacks {

 val binding: MatchHeaderBinding by viewBinding(MatchHeaderBinding::bind)

 private var presenter4: TeamPresenter? = null
 private var teamId: String? = null
 /**
  * Tag id of the loaded team, null until showTeam; onResume passes it to isFavorite.
  */
 var teamNumber: Int? = null
 private var favoritesIcon: ImageView? = null
 @JvmField var favoriteChecked = false
 /**
  * Starts at -1 so the first reported page, 0, differs and gets logged.
  */
 private var currentPage = -1
 @JvmField var firstLoad = true

 override fun showLoading() {
  binding.loadingView.showProgress()
 }

 override fun showTeam(team: TeamModel) {
 }

 override fun onComplete() {
  binding.btnShare.isEnabled = true
 }

 override fun hideLoading() {
  binding.loadingView.hideProgress()
 }

 override fun showTeam(team: NewTeamModel) {

  teamId = team.id
  teamNumber = team.tagId
  val fm = supportFragmentManager
  // Tab order must match getPagePath: 0 is the news feed, 1 the squad, 2 the games.
  TeamPagerAdapter(fm).run {
   addFragment(FeedListFragment.newInstance(

    team.tagId, team.series),
    getString(R.string.profile))
   val players = ArrayList(team.players)
   addFragment(TeamPlayersFragment().apply {
    arguments = bundleOf(
     "teamId" to team.id,
     "players" to players)
   },
    getString(R.string.team)
   )

   addFragment(
    TeamGamesFragment().apply {
     arguments = Bundle().apply {
      putString("id", team.id)
     }
    }, getString(
     R.string.calendar))

   binding.viewPager.adapter = this
  }
  binding.tabLayout.setupWithViewPager(
   binding.viewPager)

  binding.viewPager.addOnPageChangeListener(
   object: ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int) {
     // onPageScrolled fires many times during a drag, so a screen is logged only when the reported
     // position differs from the last one logged.
     if (
      currentPage != position) {
      currentPage = position
      App.instance.analyticsTracker.logScreen(
       this@NewTeamActivity,
       getPagePath(this@NewTeamActivity.currentPage))
     }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
   })

  // The same logo is loaded twice: cropped to a bordered circle for imgLogo, and unchanged for the
  // background.
  Glide.with(this)
   .load(team.logo)
   .apply(RequestOptions()
    .transform(CircleBorderTransformation())
    .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team))
   )
   .into(binding.imgLogo)
  Glide.with(this)
   .load(team.logo)
   .apply(
    RequestOptions()
     .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team))
   ).into(binding.imgBackground)
  binding.tvTitle.text = team.name
  binding.tvName.text = team.name
  binding.btnShare.setOnClickListener(
   PlaceholderClickListener2(
    2, this, team))
  // Only sets the active icon; the inactive one is left to onResume.
  if (isFavorite(team.tagId, team.id))
   favoritesIcon?.setImageResource(R.drawable.ic_favorites_active)
 }

 override fun showRetry() {
  // Retry reloads by the stored teamId and does nothing when none is set.
  binding.loadingView.showError(1, { teamId?.let { presenter4?.loadTeamById(it) } }
  )
 }

 override fun onError(t: Throwable) {
  Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
 }

 /**
  * The screen id follows the selected tab, so it is empty for a position outside 0 to 2.
  */
 override fun getId(): String {
  return getPagePath(binding.viewPager.currentItem)
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  favoritesIcon = findViewById(R.id.imgFavorites)
  applyStatusBarStyle()

  presenter4 = TeamPresenter(TeamRepository(), this).apply { view = this@NewTeamActivity }
  val id = intent.getStringExtra("teamId")
  // A missing or empty id finishes the screen, but finish does not return, so the setup below
  // still runs.
  if (id.isNullOrEmpty()) {
   finish()
  } else {
   teamId = id
   presenter4?.loadTeamById(id)
  }

  binding.btnBack.setOnClickListener { finish() }

  // A zero-length fade with fillAfter hides the header at once and keeps it hidden.
  binding.llHeader.startAnimation(AlphaAnimation(1F, 0F)
   .apply {
    duration = 0
    fillAfter = true
   }
  )

  binding.appBar.addOnOffsetChangedListener(HeaderOffsetListener(this, 1))
  binding.imgRating.setOnClickListener(TeamClickListener(4, this))

  // Receives the raw intent id, which may be null or empty on a screen that is finishing.
  favoritesIcon?.setOnClickListener(ClickHandler(
   4, this, id))
 }

 override fun onResume() {
  super.onResume()

  val number = teamNumber
  // Checks only once a tag number or an id is known.
  if (number != null || teamId != null) {
   favoritesIcon?.run {
    if (this@NewTeamActivity
      .isFavorite(number, teamId))
     setImageResource(activeIconRes)
    else
     setImageResource(inactiveIconRes)
   }
  }
 }

 fun getPagePath(page: Int): String {
  return when (page) {
   0 -> "team/${teamId}/news"
   1 -> "team/${teamId}/squad"
   2 -> "team/${teamId}/games"
   else -> String()
  }
 }

 /**
  * Holds every page in its lists, and getItem returns the stored instance rather than creating a
  * new one.
  */
 class TeamPagerAdapter(fm: FragmentManager):
  g0_2(fm) {

  val fragments = ArrayList<Fragment>()
  val titles = ArrayList<String>()

  override fun getItem(position: Int): Fragment
    = fragments[position]

  fun addFragment(
   fragment: BaseFragment,
   title: String) {
   fragments.add(fragment)
   titles.add(title)
  }

  override fun getCount() = fragments.size

  override fun getPageTitle(position: Int): CharSequence {
   return titles[position]
  }

  /**
   * Overridden with an empty body, so the base adapter does not detach off-screen pages and every
   * page stays attached.
   */
  override fun destroyItem(container: ViewGroup,
                           position: Int,
                           `object`: Any) {
  }
 }

 override val typeKey: String get() {
  return "teams"
 }

 override val nameKey: String get() {
  return "teamsById"
 }

 /** The screen's binding, for HeaderOffsetListener (Java), which reads it under this name. */
 fun getBinding8(): MatchHeaderBinding = binding
}
