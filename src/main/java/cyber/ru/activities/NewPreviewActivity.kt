/*
 * Shows a preview of a series that has not started yet. onCreate reads the series id and chat id
 * from the intent, builds a SeriesPresenter and asks it to load them. The presenter then calls
 * back into showNewSeries, the loading methods and the error methods. A live series is handed to
 * NewSeriesActivity instead. Otherwise the header, odds row, logos and countdown are filled, and a
 * MatchPreviewFragment2 is added once and rebound on later updates. Favourite changes are emitted
 * on App.instance.defaultService and read back from its subject, so seriesId must be set before
 * onResume, getId or trackScreen run.
 */
package cyber.ru.activities

import ui.SeriesView
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.model.NewTeamPreviewModel
import cyber.ru.series.NewSeriesActivity
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesModel
import app.series.SeriesModelMapper
import app.ui.binding.MatchBottomBinding
import app.presenter.SeriesPresenter
import java.util.Calendar
import events.FavoriteAddedEvent
import events.FavoriteRemovedEvent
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
import app.common.recordException
import org.jetbrains.anko.internals.AnkoInternals
import timber.log.Timber
import ui.SeriesView as SeriesPreviewCallbacks

class NewPreviewActivity: FavoriteBaseActivity(R.layout.activity_preview),
 DrawableProvider, SeriesPreviewCallbacks, ResultCallbacks {

 /**
  * Built in onCreate before any load, since showNewSeries and both retrying error callbacks call
  * it.
  */
 internal lateinit var presenter3: SeriesPresenter
 /**
  * Last series shown, null until the first showNewSeries; until then retries pass empty ids and
  * analytics events carry the text "null".
  */
 @JvmField var seriesModel: NewSeriesModel? = null
 lateinit var seriesId: String
 @JvmField var chatId: String? = null
 val binding: MatchBottomBinding by viewBinding(MatchBottomBinding::bind)
 private var teamFragment: MatchPreviewFragment2? = null

 companion object {
  @JvmStatic
  fun loadTeamLogo(imageView: ImageView, logoUrl: String?) {
   Glide.with(imageView.context)
    .load(logoUrl)
    .apply(
     RequestOptions()
      .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.placeholder_team))
    )
    .into(imageView)
  }
 }

 /**
  * start is in seconds, so it is scaled to milliseconds before subtracting the current time: a
  * start 90 s ahead gives 90000. Without a series the timer gets 0. The Lazy is kept as its own
  * field so onDestroy can test isInitialized without creating the timer.
  */
 private val countDownTimerLazy = lazy {
  NewPreviewCountdownTimer(seriesModel?.let { it.start * 1000 -
    Calendar.getInstance().timeInMillis } ?: 0L, this).start()
 }
 private val countDownTimer by countDownTimerLazy

 override fun addFavorite(typeId: String, icon: ImageView, id: Int) {
  super.addFavorite(typeId, icon, id)
  // Emitted after the base class has handled the change; isFavoriteResult picks it up from the
  // same relay to switch the icon.
  App.instance.defaultService.emit(FavoriteAddedEvent(id))

 }

 override fun showLoading() {
  binding.ltContainer.showProgress()

 }

 override fun onComplete() {
  binding.imgShare.isEnabled = true
 }

 override fun showNewSeries(series: NewSeriesModel) {
  seriesModel = series
  // Replaces the id taken from the intent with the one the server returned.
  seriesId = series.id
  // For a live series only NewSeriesActivity is started with the same id; no finish is called, and
  // none of the preview below is filled.
  if (series.isLive) {
   AnkoInternals.internalStartActivity(this, NewSeriesActivity::class.java, arrayOf("id" to seriesId))
  } else {
   // first access creates and starts the countdown
   countDownTimer
   // The odds row shows only when an odd line exists, and its draw cell also needs a non-empty
   // draw odd.
   binding.ltOddLine.root.isVisible = series.oddLine != null
   if (series.oddLine != null) {

    binding.ltOddLine.root.setOnClickListener(
     ActionClickListener(1, this, series))

    Glide.with(this)
     .load(series.oddLine?.bookmaker?.logo)
     .into(binding.ltOddLine.bookmakerLogo)

    binding.ltOddLine.winFirstOdd.text =
     series.oddLine?.odds?.firstTeamWin
    binding.ltOddLine.drawLayout.isVisible =
     series.oddLine?.odds?.draw.isNullOrEmpty().not()
    binding.ltOddLine.drawOdd.text =
     series.oddLine?.odds?.draw
    binding.ltOddLine.winSecondOdd.text =
     series.oddLine?.odds?.secondTeamWin
   }

   binding.txtFirstTeamName.text =
    series.firstTeam?.name ?: "TBD"
   binding.txtSecondTeamName.text =
    series.secondTeam?.name ?: "TBD"
   binding.txtDateNameType.text =
    getString(R.string.date_name_type,
     AppUtils.formatDateTime(series.start),
     AppUtils.seriesTypeLabel(series.type))
   binding.txtTournament.text =
    series.leagueName
   loadTeamLogo(binding.imgFirstTeam,
    series.firstTeam?.logo)
   loadTeamLogo(binding.imgSecondTeam,
    series.secondTeam?.logo)

   // Disabled in onCreate; enabled only when the loaded series allows a bracket.
   binding.imgBracket.isEnabled = series.showBracket

   // The first series creates the fragment with the model under "model", places it in ltContainer
   // and starts the chat load. Later series only rebind it, so loadSeriesWithChat runs here once
   // per fragment.
   if (teamFragment != null) {
    teamFragment?.bindSeries(series)
   } else {
    val fragment = MatchPreviewFragment2()
    fragment.arguments = Bundle().apply {
     putParcelable("model", series)
    }
    teamFragment = fragment
    replaceFragment(R.id.ltContainer, fragment)
    presenter3.loadSeriesWithChat(series.id, series.chatId)
   }
  }
 }

 override fun hideLoading() {
  binding.ltContainer.hideProgress()
 }

 override fun showNetworkError() {
  // Retries with the last series' ids, or empty strings if none was shown, then resets the
  // fragment's timer bar to 0 and posts its progress runnable again.
  presenter3.loadSeriesWithChat(seriesModel?.id ?: String(),
   seriesModel?.chatId ?: String())
  teamFragment?.run {
   binding.pbTimer.progress = 0
   handler.post(progressRunnable)
  }
 }

 override fun showUnknownError() {
  // Same retry and timer-bar restart as for a network error.
  presenter3.loadSeriesWithChat(seriesModel?.id ?: String(),
   seriesModel?.chatId ?: String())
  teamFragment?.run {
   binding.pbTimer.progress = 0
   handler.post(progressRunnable)
  }
 }

 override fun showSeriesDetails(series: SeriesModel) {
 }

 override fun showServerError() {
  showInnerError()
 }

 override fun onError(t: Throwable) {
  Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
 }

 override fun trackScreen() {
  App.instance.analyticsTracker.logScreen(this, getId())
 }

 /**
  * An id "42" gives "match/42/preview"; reading seriesId before it is set throws.
  */
 override fun getId(): String =
  "match/" + seriesId + "/preview"

 override val startIcon: Drawable get() =
  binding.imgFirstTeam.drawable

 override fun onBackPressed() {
  super.onBackPressed()
  App.instance.analyticsTracker.logEvent(
   "game/close",
   seriesModel?.id.toString(), getId())
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // This activity serves as both callback targets of the presenter.
  presenter3 =
   SeriesPresenter(SeriesModelMapper(0),
    this, this)
  val bundle = intent
  // Without an "id" extra the screen closes and returns before any listener is set; a missing
  // "chatId" becomes an empty string.
  if (bundle.hasExtra("id")) {
   seriesId = bundle.getStringExtra("id") ?: String()
   val chat = bundle.getStringExtra("chatId") ?: String()
   chatId = chat
   presenter3.loadSeriesAndChat(seriesId, chat)
  } else {
   ActivityCompat.finishAfterTransition(this)
   return
  }

  binding.imgClose.setOnClickListener(
   NewPreviewClickListener(this, 0))
  binding.imgPlay.setOnClickListener(
   NewPreviewClickListener(this, 1))
  // Runs only after seriesId is set, since getId reads it.
  trackScreen()

  binding.imgFirstTeam.setOnClickListener(
   PreviewClickListener3(this, 0)
  )
  binding.imgSecondTeam.setOnClickListener(
   TournamentClickListener2(this, 0)
  )

  binding.imgShare.setOnClickListener(
   NewPreviewClickListener(this, 2))
  binding.txtTournament.setOnClickListener(
   PreviewClickListener3(this, 1))
  binding.imgFavorites.setOnClickListener(
   PlaceholderClickListener(1))
  binding.imgClose.setOnClickListener(
   NewPreviewClickListener(this, 3))
  binding.fabChat.setOnClickListener(
   PreviewClickListener3(
    this, 2))
  binding.imgBracket.isEnabled = false
  binding.imgBracket.setOnClickListener(
   TournamentClickListener2(this, 1))
  // Icons that isFavoriteResult switches between.
  activeIconRes = R.drawable.ic_favorites_active
  inactiveIconRes = R.drawable.ic_favorites_light
  // The subscription ends with the activity lifecycle. Errors are recorded and their stack trace
  // is logged under the tag "AppError".
  App.instance.defaultService
   .subject
   .compose(bindToLifecycle())
   .subscribe(::isFavoriteResult) { error: Throwable ->
    recordException(error)
    val logger = Timber
    logger.tag("AppError")
    logger.e(Log.getStackTraceString(error))
   }
 }

 override fun onDestroy() {
  super.onDestroy()
  // Stops the countdown, which holds this activity, once it is destroyed.
  // One never started (no upcoming series shown) is not created here: it would end at once on the
  // destroyed views.
  if (countDownTimerLazy.isInitialized()) countDownTimer.cancel()
 }

 override fun onResume() {
  super.onResume()
  // fails when the series id was never set
  seriesId
 }

 override val endIcon: Drawable get() =
  binding.imgSecondTeam.drawable

 override fun removeFavorite(
  typeId: String, icon: ImageView,
  id: Int) {
  super.removeFavorite(typeId, icon, id)
  App.instance.defaultService.emit(FavoriteRemovedEvent(id))
 }

 /**
  * Favourite changes come through the app's event relay; only those for the shown series switch
  * its icon.
  */
 private fun isFavoriteResult(event: Any) {
  // Ids are compared as Int; a non-numeric series id gives null, which no event id equals.
  val id = seriesModel?.id?.toIntOrNull()
  if (event is FavoriteAddedEvent && event.id == id) {
   binding.imgFavorites.setImageResource(activeIconRes)
  } else if (event is FavoriteRemovedEvent && event.id == id) {
   binding.imgFavorites.setImageResource(inactiveIconRes)
  }
 }

 fun openTeamProfile(team:
                     NewTeamPreviewModel?) {
  // A null team or an empty team id does nothing; otherwise the event is logged before
  // NewTeamActivity opens.
  if (team != null && team.id.isNotEmpty()) {
   App.instance.analyticsTracker.logEvent(
    "to_profile_team",
    seriesModel?.id.toString(), getId())
   AnkoInternals.internalStartActivity(this, NewTeamActivity::class.java,
    arrayOf("teamId" to team.id))
  }
 }

 override fun showError() {
  // Shows the error state in the container with a retry listener.
  binding.ltContainer.showError(1, PreviewClickListener3(this, 3))

 }

 override val typeKey: String get() {
  return "series"
 }

 override val nameKey: String get() {
  return "seriesById"
 }
}
