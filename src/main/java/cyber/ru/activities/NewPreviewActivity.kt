package cyber.ru.activities

import af.SeriesPreviewCallbacks
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import cyber.ru.App
import cyber.ru.model.NewTeamPreviewModel
import cyber.ru.series.NewSeriesActivity
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesModel
import app.series.SeriesModelMapper
import app.ui.binding.MatchBottomBinding
import app.presenter.SeriesPresenter
import java.util.Calendar
import metrics.FavoriteAddedEvent
import metrics.FavoriteRemovedEvent
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.NewPreviewClickListener
import app.ui.listeners.PlaceholderClickListener
import app.ui.listeners.PreviewClickListener3
import app.ui.listeners.TournamentClickListener2
import app.click.ActionClickListener
import app.ui.MatchPreviewFragment2
import ru.cyber.R
import ui.feedback.DrawableProvider
import ui.feedback.ResultCallbacks
import app.common.AppUtils
import app.common.CommonUtils

class NewPreviewActivity: FavoriteBaseActivity(R.layout.activity_preview),
 DrawableProvider, SeriesPreviewCallbacks, ResultCallbacks {

 private lateinit var presenter: SeriesPresenter
 private var seriesModel: NewSeriesModel? = null
 private lateinit var seriesId: String
 private var chatId: String? = null
 private val binding: MatchBottomBinding by viewBinding(MatchBottomBinding::bind)
 private var teamFragment: MatchPreviewFragment2? = null

 companion object {
  @JvmStatic
  fun loadTeamLogo(imageView: ImageView, logoUrl: String?) {
   Glide.with(imageView.context)
    .load(logoUrl)
    .apply(
     o3.g_2()
      .m(b0.a_2.c_2.b(imageView.context, R.drawable.placeholder_team))
    )
    .into(imageView)
  }
 }

 /**
  * Duration in ms until start: start is in seconds, so with start 90 s after now it runs 90 × 1000
  * = 90000 ms. It is 0 when seriesModel is still null at first read.
  */
 private val countDownTimer by lazy {
  NewPreviewCountdownTimer(seriesModel?.let { it.start * 1000 -
    Calendar.getInstance().timeInMillis } ?: 0L, this).start()
 }

 override fun addFavorite(typeId: String, icon: ImageView, id: Int) {
  super.addFavorite(typeId, icon, id)
  App.instance.defaultService.post(FavoriteAddedEvent(id))

 }

 override fun showLoading() {
  binding.loadingView.showProgress()

 }

 override fun onComplete() {
  binding.btnSubscribe.isEnabled = true
 }

 override fun onSeriesLoaded(series: NewSeriesModel) {
  seriesModel = series
  seriesId = series.id
  // Live series get NewSeriesActivity with the id extra, and none of the preview views below are
  // bound.
  if (series.isLive) {
   qf.j_2.f(this, NewSeriesActivity::class.java, arrayOf("id" to seriesId))
  } else {
   // first access creates and starts the countdown
   countDownTimer
   // The odds block is shown only when oddLine exists, and hidden again on a reload without it.
   binding.ltOddLine.root.isVisible = series.oddLine != null
   if (series.oddLine != null) {

    binding.ltOddLine.root.setOnClickListener(
     ActionClickListener(1, this, series))

    Glide.with(this)
     .load(series.oddLine?.bookmaker?.logo)
     .into(binding.ltOddLine.imgBookmaker)

    binding.ltOddLine.tvFirstWin.text =
     series.oddLine?.odds?.firstTeamWin
    // A null or empty draw odd hides the draw cell.
    binding.ltOddLine.ltOddDraw.isVisible =
     series.oddLine?.odds?.draw.isNullOrEmpty().not()
    binding.ltOddLine.tvDraw.text =
     series.oddLine?.odds?.draw
    binding.ltOddLine.tvSecondWin.text =
     series.oddLine?.odds?.oddsLink
   }

   // A team not yet known (null) shows as "TBD".
   binding.tvFirstTeam.text =
    series.firstTeam?.name ?: "TBD"
   binding.tvSecondTeam.text =
    series.secondTeam?.name ?: "TBD"
   binding.tvDate.text =
    getString(R.string.date_name_type,
     AppUtils.formatDateTime(series.start),
     AppUtils.seriesTypeLabel(series.type))
   binding.tvLeague.text =
    series.leagueName
   loadTeamLogo(binding.imgFirstTeam,
    series.firstTeam?.logo)
   loadTeamLogo(binding.imgSecondTeam,
    series.secondTeam?.logo)

   binding.btnBracket.isEnabled = series.showBracket

   // teamFragment is set before the load below runs, so any later call takes the bindSeries
   // branch. That load therefore runs only on the first bind.
   if (teamFragment != null) {
    teamFragment?.bindSeries(series)
   } else {
    val fragment = MatchPreviewFragment2()
    fragment.arguments = Bundle().apply {
     putParcelable("model", series)
    }
    teamFragment = fragment
    replaceFragment(R.id.ltContainer, fragment)
    presenter.loadSeriesWithChat(series.id, series.chatId)
   }
  }
 }

 override fun hideLoading() {
  binding.loadingView.hideProgress()
 }

 override fun onRefresh() {
  // With no model loaded yet, both id and chat id fall back to empty strings.
  presenter.loadSeriesWithChat(seriesModel?.id ?: String(),
   seriesModel?.chatId ?: String())
  teamFragment?.run {
   // Restarts the fragment's progress from 0 by posting its runnable again.
   binding41.progressBar.progress = 0
   handler.post(progressRunnable)
  }
 }

 override fun onSwipeRefresh() {
  presenter.loadSeriesWithChat(seriesModel?.id ?: String(),
   seriesModel?.chatId ?: String())
  teamFragment?.run {
   binding41.progressBar.progress = 0
   handler.post(progressRunnable)
  }
 }

 override fun onSeriesPreviewLoaded(series: SeriesModel) {
 }

 override fun onDataLoaded() {
  showInnerError()
 }

 override fun onError(t: Throwable) {
  Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
 }

 override fun trackScreen() {
  App.instance.analyticsTracker.logScreen(this, getId())
 }

 /**
  * seriesId is lateinit, so reading this before it is assigned throws.
  */
 override fun getId(): String =
  "match/" + seriesId + "/preview"

 override fun getStartIcon(): Drawable =
  binding.imgFirstTeam.drawable

 override fun onBackPressed() {
  super.onBackPressed()
  App.instance.analyticsTracker.logEvent(
   "game/close",
   seriesModel?.id.toString(), getId())
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  presenter =
   SeriesPresenter(SeriesModelMapper(0),
    this, this)
  val bundle = intent
  if (bundle.hasExtra("id")) {
   // A missing id extra becomes an empty string, not null.
   seriesId = bundle.getStringExtra("id") ?: String()
   val chat = bundle.getStringExtra("chatId") ?: String()
   chatId = chat
   presenter.loadSeriesAndChat(seriesId, chat)
  } else {
   a0.b_2.b_3.a(this)
  }

  binding.btnBack.setOnClickListener(
   NewPreviewClickListener(this, 0))
  binding.btnClose.setOnClickListener(
   NewPreviewClickListener(this, 1))
  // Must follow the seriesId assignment, because getId reads it.
  trackScreen()

  binding.imgFirstTeam.setOnClickListener(
   PreviewClickListener3(this, 0)
  )
  binding.imgSecondTeam.setOnClickListener(
   TournamentClickListener2(this, 0)
  )

  binding.btnSubscribe.setOnClickListener(
   NewPreviewClickListener(this, 2))
  binding.tvLeague.setOnClickListener(
   PreviewClickListener3(this, 1))
  binding.ltOverlay.setOnClickListener(
   PlaceholderClickListener(1))
  binding.btnBack.setOnClickListener(
   NewPreviewClickListener(this, 3))
  binding.btnShare.setOnClickListener(
   PreviewClickListener3(
    this, 2))
  // Kept disabled until a loaded series sets it from showBracket.
  binding.btnBracket.isEnabled = false
  binding.btnBracket.setOnClickListener(
   TournamentClickListener2(this, 1))
  // These two resources must be set before the favorites subscription delivers a result.
  activeIconRes = R.drawable.ic_favorites_active
  inactiveIconRes = R.drawable.ic_favorites_light
  App.instance.defaultService
   .addedFavorites
   .subscribe(::isFavoriteResult) { error: Throwable ->
    CommonUtils.logError(error)
    val logger = fh.a_2.a
    logger.f("AppError")
    logger.b(Log.getStackTraceString(error))
   }
 }

 override fun onDestroy() {
  super.onDestroy()
  // Stops the countdown, which holds this activity, once it is destroyed.
  countDownTimer.cancel()
 }

 override fun onResume() {
  super.onResume()
  // fails when the series id was never set
  seriesId
 }

 override fun getEndIcon(): Drawable =
  binding.imgSecondTeam.drawable

 override fun removeFavorite(
  typeId: String, icon: ImageView,
  id: Int) {
  super.removeFavorite(typeId, icon, id)
  App.instance.defaultService.post(FavoriteRemovedEvent(id))
 }

 fun openTeamProfile(team:
                     NewTeamPreviewModel?) {
  // A null team or an empty id does nothing and logs nothing.
  if (team != null && team.id.isNotEmpty()) {
   App.instance.analyticsTracker.logEvent(
    "to_profile_team",
    seriesModel?.id.toString(), getId())
   qf.j_2.f(this, NewTeamActivity::class.java,
    arrayOf("teamId" to team.id))
  }
 }

 override fun setupErrorView() {
  binding.loadingView.showError(1, PreviewClickListener3(this, 3))

 }

 override fun getTypeKey(): String {
  return "series"
 }

 override fun getNameKey(): String {
  return "seriesById"
 }
}
