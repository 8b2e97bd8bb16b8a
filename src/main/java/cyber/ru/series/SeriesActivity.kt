/*
 * Shows one series: a header with both teams, score, date and odds, a tab per match, a live
 * progress bar and an embedded stream player. onCreate reads the series from the intent and asks
 * SeriesPresenter to load it. The presenter answers through the SeriesView methods, and
 * onSeriesLoaded stores the model in currentModel, binds the header once, replaces the stream list
 * and rebuilds the match tabs. For live series, showLoading restarts a bar ticking on a
 * main-thread handler, and onResume reloads details. Stream picks go through showStreamChooser,
 * and opened links play in the WebView.
 */
package cyber.ru.series

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout

import cyber.ru.App
import cyber.ru.activities.TeamActivity
import cyber.ru.databinding.ActivitySeriesBinding
import cyber.ru.model.StreamModel
import cyber.ru.model.TeamPreviewModel

import app.adapters.TabPagerAdapter
import app.ui.listeners.AuthFavoriteBaseActivity
import app.ui.MatchChatFragment
import contract.SeriesContract
import decorations.StreamItemDecoration
import events.FavoriteAddedEvent
import events.FavoriteRemovedEvent
import events.ScoreChangedEvent
import app.utils.AppUtils.Companion.dpToPx
import support.startActivity
import app.series.SeriesModelMapper
import app.match.MatchFragment
import app.presenter.SeriesPresenter
import stream.StreamView
import timer.TimerListener
import timer.TimerView
import app.common.AppUtils
import app.common.EmptyTextWatcher
import app.common.Spoilers
import app.common.StreamLauncher
import app.common.PageChangeListener
import app.common.recordException
import app.common.ShareHelper
import app.series.ui.SeriesClickListener
import ui.feedback.ResultCallbacks
import views.ScreenNameProvider
import ui.SeriesView
import views.ShareView

import ru.cyber.R

import timber.log.Timber
import app.common.PageChangeListener as ViewPagerListener
import app.common.AppUtils as DateUtils

/**
 * Implements the view interfaces that the presenter, timer and stream code call back into; the
 * layout passed to the base constructor is the one that binding binds to.
 */
class SeriesActivity : AuthFavoriteBaseActivity(R.layout.activity_series), SeriesView,
	ScreenNameProvider, ShareView, TimerView, TimerListener, StreamView {

	/**
	 * Becomes true when tabs are first built; trackScreen runs then, and onResume repeats it only
	 * after that, so screen tracking waits for the first series data.
	 */
	private var hasInitFragment: Boolean = false
	/**
	 * Makes bindHeader do its work once, so logos, names, date, live badge and the score watcher
	 * come from the first model given, either the intent's parcel or the first load.
	 */
	private var initHeader: Boolean = false
	/**
	 * True when the last fragment in the manager's list is a MatchFragment; onBackPressed then
	 * leaves the controls and header alone.
	 */
	private fun isMatchDetailShown(): Boolean {
		return supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.last() is MatchFragment
	}

	private val teamImageOptions by lazy {
		RequestOptions()
				.placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team))
	}

	/**
	 * Holds the same value that currentModel reads and writes; it stays null until the intent
	 * carries a model or the first load arrives.
	 */
	@JvmField var seriesModel: SeriesModel? = null
	/** The loaded series, under the name the screen's own code uses. */
	var currentModel: SeriesModel?
		get() = seriesModel
		set(value) {
			seriesModel = value
		}
	/**
	 * Its fragments and titles lists are cleared and refilled by onSeriesLoaded whenever the match
	 * count changes.
	 */
	private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }
	/**
	 * Streams of the current series, replaced wholesale on each load; positions in this list are
	 * what openStream takes.
	 */
	private val streams = ArrayList<StreamModel>()
	/**
	 * Built again on each read, and streams with a null name are dropped. With names [null, "A",
	 * "B"] it yields ["A", "B"], so list index 0 means stream 1.
	 */
	private val streamUrls: ArrayList<String>
		get() = streams.mapNotNullTo(ArrayList()) { it.name }
	private val seriesPresenter: SeriesContract by lazy {
		SeriesPresenter(
				SeriesModelMapper(0),
				this,
				this
		)
	}
	/**
	 * Drives timerTask on the main thread; stopTimer and onDestroy remove its pending posts.
	 */
	private val handler = Handler(Looper.getMainLooper())

	private val controlsTransition by lazy { AutoTransition() }

	/**
	 * With exactly one stream, showStreamChooser opens it directly and openStreamLink hides the
	 * "more" button.
	 */
	private fun hasMultipleStreams() = streams.size > 1

	/**
	 * Does nothing when the model is null or the stream has no href; position must be a valid
	 * index into streams.
	 */
	fun openStream(position: Int, model: SeriesModel?) {
		if (model != null) {
			streams[position].href?.let {
				streamLauncher.openLink(it, model.id.toString(), getScreenName(), model.isLive)
			}
		}
	}

	private val streamLauncher by lazy { StreamLauncher(this) }

	/**
	 * Created once and shown from the bottom, 68dp up. Its click handler turns the list index back
	 * into a stream position by listing the indices of named streams, in the same order as
	 * streamUrls.
	 */
	private val streamDialog by lazy {
		MaterialDialog(this).apply {
			listItems(items = streamUrls) { _, index, _ ->
				openStream(streams.indices.filter { streams[it].name != null }[index], currentModel)
			}
			window?.attributes?.gravity = Gravity.BOTTOM
			window?.attributes?.y = dpToPx(68)
			window?.attributes?.windowAnimations = R.style.ShowDialogAnimation
			val list = getRecyclerView()
			list.post { list.requestLayout() }
			getRecyclerView().addItemDecoration(StreamItemDecoration(this@SeriesActivity))
			getRecyclerView().setPadding(dpToPx(14), 0, dpToPx(14), 0)
		}
	}

	fun loadTeamLogo(view: ImageView, url: String?) {
		Glide.with(this)
				.load(url)
				.apply(teamImageOptions)
				.into(view)
	}

	/**
	 * Callers pass either the parcelled model from onCreate or each loaded series; only the first
	 * call takes effect.
	 */
	fun bindHeader(series: SeriesModel) {
		if (!initHeader) {
			initHeader = true
			loadTeamLogo(binding.imgFirstTeam, series.firstTeam?.logo)
			loadTeamLogo(binding.imgSecondTeam, series.secondTeam?.logo)

			// Only switches to the active icon; for a non-favorite the image keeps whatever it
			// already shows.
			if (isFavorite(series.id, null)) {
				binding.imgFavorites.setImageResource(R.drawable.ic_favorites_active)
			}

			Spoilers.bindSpoiler(series.id, binding.vSpoiler, "online")

			binding.txtFirstTeamName.text = series.firstTeam?.name
			binding.txtDateNameType.text = getString(
					R.string.date_name_type,
					AppUtils.formatDateTime(series.start),
					DateUtils.seriesTypeLabel(series.type)
			)
			binding.txtTournament.text = series.leagueName
			binding.txtTournament.setOnClickListener {
				openTeamProfile(series.firstTeam)
			}
			binding.txtScore.text = getString(
					R.string.score,
					series.firstTeam?.wins,
					series.secondTeam?.wins
			)
			// Added after the first score text is set, so only later score updates fire it, such
			// as the one after each load. It reads wins from the currently loaded series.
			binding.txtScore.addTextChangedListener(object : EmptyTextWatcher() {
				// The event takes its id from the series captured at first bind and its wins from
				// currentModel, and is sent only when both teams exist.
				override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
					val firstTeam = currentModel?.firstTeam
					val secondTeam = currentModel?.secondTeam
					if (firstTeam != null && secondTeam != null) {
						App.instance.defaultService.emit(
								ScoreChangedEvent(series.id.toString(), firstTeam.wins, secondTeam.wins)
						)
					}
				}
			})
			binding.txtSecondTeamName.text = series.secondTeam?.name
			// Set only on first bind, so the badge keeps the first model's live state.
			binding.txtLive.visibility = if (series.isLive) View.VISIBLE else View.GONE
		}
	}

	/**
	 * Scroll plus exit-until-collapsed lets the toolbar scroll away with the content; flags of 0
	 * pin it in place.
	 */
	private fun setHeaderScrollable(isScrollable: Boolean) {
		binding.ltToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
			scrollFlags = if (isScrollable) {
				AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
			} else {
				0
			}
		}
	}

	fun setControlsVisible(show: Boolean) {
		// Captures the root container as a scene so the visibility changes below animate with
		// controlsTransition.
		TransitionManager.go(Scene(binding.rootContainer), controlsTransition)
		// The timer bar is touched only for live series, so finished series never show it here.
		if (currentModel?.isLive == true) {
			binding.pbTimer.isVisible = show
		}
		binding.tabs.isVisible = show
		binding.fabChat.isClickable = show
		binding.fabChat.isVisible = show
	}

	override fun addFavorite(type: String, image: ImageView, id: Int) {
		super.addFavorite(type, image, id)
		// The subscription set up in onCreate picks this event up and switches the icon when the
		// id matches the current series.
		App.instance.defaultService.emit(FavoriteAddedEvent(id))
	}

	override fun removeFavorite(type: String, image: ImageView, id: Int) {
		super.removeFavorite(type, image, id)
		App.instance.defaultService.emit(FavoriteRemovedEvent(id))
	}

	override fun onComplete() {
		// Share errors also enable the button again, in onShareWithError.
		binding.imgShare.isEnabled = true
	}

	fun onNewSeries(model: NewSeriesModel) {
	}

	override fun showLoadingState() {
		binding.timerProgress.start()
	}

	override fun hideLoadingState() {
		binding.timerProgress.stop()
	}

	val binding by viewBinding(ActivitySeriesBinding::bind)


	override fun onNoStreams() {
		// Both stream callbacks restart the progress bar through showLoading.
		showLoading()
	}

	override fun onStreamUnavailable() {
		showLoading()
	}

	override fun showTimerOverlay() {
		// The retry action recreates the activity, which runs onCreate again with the same intent.
		binding.timerProgress.showError(4) { recreate() }
	}

	override val typeKey: String
		get() = "series"

	override val nameKey: String
		get() = "seriesById"

	/**
	 * Runs for every load. Order matters: currentModel is set first, so the score watcher fired by
	 * the text update below reads the new wins.
	 */
	fun onSeriesLoaded(series: SeriesModel) {
		this.currentModel = series
		bindHeader(series)
		// The play icon shows whether the series has any stream; the stream list is emptied either
		// way before any refill.
		if (series.stream.isNotEmpty()) {
			val streamsList = series.stream

			binding.imgPlay.setImageResource(R.drawable.play_stream_active)
			if (streams.isNotEmpty()) {
				streams.clear()
			}
			streams.addAll(streamsList)
		} else {
			binding.imgPlay.setImageResource(R.drawable.play_stream_inactive_dark)
			if (streams.isNotEmpty()) {
				streams.clear()
			}
		}

		// After the first bind this fires the watcher added in bindHeader, which emits a
		// ScoreChangedEvent with the new wins.
		binding.txtScore.text = getString(
				R.string.score,
				series.firstTeam?.wins,
				series.secondTeam?.wins
		)

		binding.imgBracket.isEnabled = series.showBracket

		binding.ltOddLine.root.isVisible = series.oddLine != null
		series.oddLine?.let {
			binding.ltOddLine.root.setOnClickListener {
				// The odds row opens the first stream when one exists.
				if (streams.isNotEmpty()) openStream(0, series)
			}
			binding.ltOddLine.winFirstOdd.text = it.odds?.firstTeamWin
			// The draw row is hidden when the draw odds are null or empty.
			binding.ltOddLine.drawLayout.isVisible = !it.odds?.draw.isNullOrEmpty()
			binding.ltOddLine.drawOdd.text = it.odds?.draw
			binding.ltOddLine.winSecondOdd.text = it.odds?.secondTeamWin
		}

		// Tabs are rebuilt only when the match count differs from the adapter's; going from 2 to 3
		// matches rebuilds, while 3 to 3 keeps the existing fragments.
		if (series.matches.size != pagerAdapter.count) {
			// Hides the bar, stops the ticking and calls clear on the presenter before the tabs
			// are replaced; for a live series showLoading below restarts the bar.
			stopTimer()
			pagerAdapter.fragments.clear()
			pagerAdapter.titles.clear()
			series.matches.forEachIndexed(action = { i, match ->
				val tabName = getString(R.string.game, i + 1)
				pagerAdapter.addFragmentWithTitle(
						MatchFragment().apply {
							val bundle = Bundle()
							bundle.putParcelable("model", match)
							// Only the last match of a live series is flagged live; with 3
							// matches, index 2 gets true.
							bundle.putBoolean("live", series.isLive && i == series.matches.lastIndex)
							arguments = bundle
						},
						tabName
				)
			})

			// The adapter is attached only when there is at least one tab.
			if (pagerAdapter.count > 0) {
				binding.viewpager.adapter = pagerAdapter
			}
			if (series.isLive) {
				// A live series opens on its last tab, the game in progress.
				binding.viewpager.currentItem = pagerAdapter.count - 1
			}

			if (!hasInitFragment) {
				trackScreen()
				hasInitFragment = true
			}
		}

		if (!series.isLive) {
			stopTimer()
		} else {
			showLoading()
		}
	}

	private fun openTeamProfile(team: TeamPreviewModel?) {
		// Ignores a null team and a team whose id and tagId are both 0; the logged id is "null"
		// when no series is loaded.
		if (team != null && !(team.id == 0 && team.tagId == 0)) {
			App.instance.analyticsTracker
					.logEvent("to_profile_team", (currentModel?.id).toString(), getScreenName())
			startActivity(
					TeamActivity::class.java,
					"teamId" to team.id,
					"txtName" to team.name,
					"teamImg" to team.logo,
					"tagId" to team.tagId
			)
		}
	}

	/**
	 * Always restarts the bar, but reloads details only for a live series.
	 */
	override fun refresh() {
		showLoading()
		currentModel?.let {
			if (it.isLive) {
				seriesPresenter.loadSeriesDetails(it.id)
			}
		}
	}

	override fun onPause() {
		super.onPause()

		// Paused here and resumed in onResume and openStreamLink.
		binding.streamWebView.onPause()
	}

	override fun onShareWithError(error: Throwable) {
		binding.imgShare.isEnabled = true
		Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
	}

	override fun openStreamLink(link: String) {
		binding.streamWebView.run {
			// The view may be paused from onPause, so it is resumed before loading the link.
			onResume()
			loadUrl(link)
			setBackgroundColor(Color.BLACK)
		}

		binding.ltHeader.visibility = View.GONE

		if (!hasMultipleStreams()) {
			binding.imgStreamMore.visibility = View.GONE
		}

		TransitionManager.beginDelayedTransition(binding.rootContainer, null)
		binding.ltStream.visibility = View.VISIBLE
		// Pins the toolbar while the stream panel is showing; onBackPressed makes it scrollable
		// again only when the stream panel is hidden.
		setHeaderScrollable(false)

		// Listeners are installed once, on the first stream opened, and kept for later ones.
		if (!binding.imgStreamClose.hasOnClickListeners())
			binding.imgStreamClose.setOnClickListener { showStreamChooser() }
		if (!binding.imgStreamMore.hasOnClickListeners())
			binding.imgStreamMore.setOnClickListener { showStreamChooser() }
	}

	override fun onDestroy() {
		super.onDestroy()

		binding.streamWebView.run { destroy() }
		// Drops any queued tick, so timerTask stops posting once the activity is gone.
		handler.removeCallbacks(timerTask)
	}

	override fun onBackPressed() {
		// With a match detail on top, back just pops it; otherwise the controls return and, if no
		// stream is shown, so does the scrollable header.
		if (!isMatchDetailShown()) {
			setControlsVisible(true)
			if (binding.ltStream.visibility != View.VISIBLE) {
				binding.ltHeader.visibility = View.VISIBLE
				setHeaderScrollable(true)
			}
		}

		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A deep link's third path segment gives the id: text before its first dot, read as an
		// Int. Segments [x, y, "123.html"] give 123; a non-numeric segment adds no extra.
		intent?.let {
			it.data?.let { data ->
				data.pathSegments?.let { segments ->
					if (segments.size > 2) {
						val seriesId = segments[2].toString().split(".").first().toIntOrNull()
						seriesId?.let { id ->
							intent.putExtra("id", id)
						}
					}
				}
			}
			// A parcelled model takes priority over an id; its header is bound at once, before the
			// load answers.
			if (it.hasExtra("model")) {
				currentModel = it.getParcelableExtra("model")
				currentModel?.let { model ->
					seriesPresenter.loadSeries(model.id)
					bindHeader(model)
				}
			} else if (it.hasExtra("id")) {
				// A missing or non-positive id closes the screen, as does an intent with neither
				// extra.
				val seriesId = it.getIntExtra("id", -1)
				if (seriesId > 0) {
					seriesPresenter.loadSeries(seriesId)
				} else {
					finish()
				}
			} else {
				finish()
			}

			if (it.hasExtra("open_push")) {
				// Logs "type/id" for pushes; a missing id shows as -1.
				App.instance.analyticsTracker.logEvent(
					"push/open",
					"${it.getStringExtra("type")}/${it.getIntExtra("id", -1)}",
					""
				)
			}
		}

		binding.tabs.setupWithViewPager(binding.viewpager, false)
		binding.viewpager.addOnPageChangeListener(ViewPagerListener().apply {
			pageSelectedListener = {
				App.instance.analyticsTracker.logEvent(
						"change_game",
						it.toString(),
						this@SeriesActivity.getScreenName()
				)
			}
		})
		// Keeps up to three pages on each side of the current one alive.
		binding.viewpager.offscreenPageLimit = 3
		binding.btnChat.setOnClickListener {
			showStreamChooser()
		}
		binding.imgFavorites.setOnClickListener { showStreamChooser() }
		binding.imgBracket.isEnabled = false
		binding.imgBracket.setOnClickListener { showStreamChooser() }

		binding.imgFirstTeam.setOnClickListener {
			openTeamProfile(currentModel?.firstTeam)
		}

		binding.imgSecondTeam.setOnClickListener {
			openTeamProfile(currentModel?.secondTeam)
		}

		binding.fabChat.setOnClickListener {
			showStreamChooser()
		}

		binding.btnPlay.setOnClickListener { showStreamChooser() }
		binding.imgShare.setOnClickListener(SeriesClickListener(this, 2))
		binding.imgPlay.setOnClickListener { showStreamChooser() }

		binding.pbTimer.progressDrawable.setColorFilter(
				ContextCompat.getColor(this, R.color.colorActive),
				PorterDuff.Mode.SRC_IN
		)

		// The base class uses these icons when toggling favorites.
		activeIconRes = R.drawable.ic_favorites_active
		inactiveIconRes = R.drawable.ic_favorites

		// The subscription ends with the activity's lifecycle; events for other series ids are
		// ignored.
		App.instance.defaultService.subject.compose(bindToLifecycle()).subscribe(
			{ event ->
				val seriesId = currentModel?.id
				if (event is FavoriteAddedEvent && event.id == seriesId) {
					binding.imgFavorites.setImageResource(activeIconRes)
				} else if (event is FavoriteRemovedEvent && event.id == seriesId) {
					binding.imgFavorites.setImageResource(inactiveIconRes)
				}
			},
			{ error ->
				recordException(error)
				// The tag applies to the next log call, the stack trace below.
				Timber.tag("AppError")
				Timber.e(Log.getStackTraceString(error))
			}
		)

		// JavaScript is on so the player pages can run; wide viewport and overview mode fit the
		// page to the view's width.
		binding.streamWebView.run {
			settings.run {
				javaScriptEnabled = true
				useWideViewPort = true
				loadWithOverviewMode = true
			}
			webChromeClient = object : WebChromeClient() {
				// Undoes onShowCustomView: removes the player, clears the full-screen and
				// keep-screen-on flags, returns to portrait and shows the normal layout.
				override fun onHideCustomView() {
					binding.videoContainer.removeAllViews()
					window.attributes = window.attributes.apply {
						// Each flag is cleared with a bitwise and against its inverse, which
						// leaves every other window flag unchanged.
						flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
					}
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

					binding.videoContainer.isVisible = false
					binding.rootContainer.isVisible = true
				}

				// Full-screen video moves into videoContainer on black, the main layout is hidden,
				// and the screen stays on in sensor landscape.
				override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
					binding.videoContainer.isVisible = true
					binding.rootContainer.visibility = View.INVISIBLE

					view.setBackgroundColor(Color.BLACK)
					binding.videoContainer.addView(
							view,
							ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT
							)
					)
					window.attributes = window.attributes.apply {
						flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					}
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
				}
			}
			webViewClient = WebViewClient()
			// Stops the root container from taking the WebView's gestures; returning false lets
			// the WebView still handle each touch.
			setOnTouchListener { _, _ ->
				binding.rootContainer.requestDisallowInterceptTouchEvent(true)
				false
			}
		}
	}

	override fun onResume() {
		super.onResume()

		binding.streamWebView.run {
			onResume()
		}

		// For a live series, stops the running bar, then refresh restarts it and reloads details.
		currentModel?.let {
			if (it.isLive) {
				stopTimer()
				refresh()
			}
		}
		if (hasInitFragment) trackScreen()
	}

	/**
	 * A series with id 42 on tab 1 gives "match/42/1/stats"; "null" stands in for a missing id.
	 */
	override fun getScreenName(): String = "match/${currentModel?.id}/${binding.viewpager.currentItem}/stats"

	// What SeriesPresenter reports (ui.SeriesView). Every kind of failure shows the retry overlay,
	// which recreates the screen.
	override fun showSeriesDetails(series: SeriesModel) = onSeriesLoaded(series)

	override fun showNewSeries(series: NewSeriesModel) = onNewSeries(series)

	override fun hideLoading() = hideLoadingState()

	override fun showNetworkError() = showTimerOverlay()

	override fun showServerError() = showTimerOverlay()

	override fun showUnknownError() = showTimerOverlay()

	override fun showError() = showTimerOverlay()

	// What the click listeners (app.series.ui.Series*Listener) ask of the screen.
	fun showStream() = showStreamChooser()

	fun openTeam(team: TeamPreviewModel?) = openTeamProfile(team)

	fun hasStreams() = hasMultipleStreams()

	fun toggleFavorite(type: String, image: ImageView, itemId: Int?, name: String?, isEvents: Boolean) =
		handleFavoriteClick(type, image, itemId, name, isEvents)

	/**
	 * Reads the current configuration, so it changes with rotation.
	 */
	fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

	fun setHeaderShown(shown: Boolean) = setHeaderScrollable(shown)

	fun setChatFabVisible(visible: Boolean) = setControlsVisible(visible)

	fun getPresenter(): SeriesContract = seriesPresenter

	/**
	 * The transition that animates the controls; the chat panel opens once it ends.
	 */
	val animatorFactory: Transition
		get() = controlsTransition

	/**
	 * The dialog items are reset first, because streams may have changed since the dialog was
	 * built. With no series loaded nothing happens; otherwise live and ended series show different
	 * toasts when there are no streams.
	 */
	private fun showStreamChooser() {
		streamDialog.listItems(items = streamUrls)
		currentModel?.let {
			when {
				it.isLive -> {
					when {
						streams.isEmpty() -> Toast.makeText(this, R.string.stream_live, Toast.LENGTH_SHORT).show()
						hasMultipleStreams() -> streamDialog.show()
						else -> openStream(0, currentModel)
					}
				}
				!it.isLive -> {
					when {
						streams.isEmpty() -> Toast.makeText(this, R.string.stream_end, Toast.LENGTH_SHORT).show()
						hasMultipleStreams() -> streamDialog.show()
						else -> openStream(0, currentModel)
					}
				}
			}
		}
	}

	/** Shares the card SeriesClickListener has drawn; ShareHelper reports back to the screen. */
	class ShareViewAction(private val activity: SeriesActivity) : (View) -> Unit, ResultCallbacks {
		override fun invoke(view: View) = ShareHelper.share(view, this)

		override fun onComplete() = activity.onComplete()

		override fun onError(throwable: Throwable) = activity.onShareWithError(throwable)
	}

	class ShareErrorHandler(private val activity: SeriesActivity) : (Throwable) -> Unit {
		override fun invoke(error: Throwable) = activity.onShareWithError(error)
	}

	/**
	 * Adds 1 to the progress every 10 ms and stops at 750, so a full run takes at least 750 × 10
	 * ms = 7.5 s.
	 */
	private val timerTask by lazy {
		object : Runnable {
			override fun run() {
				binding.pbTimer.progress++
				if (binding.pbTimer.progress == 750) {
					handler.removeCallbacks(this)
				} else {
					handler.postDelayed(this, 10)
				}
			}
		}
	}

	/**
	 * Hides the bar, cancels queued ticks and calls clear on the presenter; onSeriesLoaded calls
	 * it before rebuilding tabs and for finished series.
	 */
	override fun stopTimer() {
		if (binding.pbTimer.isVisible) {
			binding.pbTimer.isVisible = false
		}
		handler.removeCallbacks(timerTask)

		seriesPresenter.clear()
	}

	/**
	 * The bar is made visible unless a MatchChatFragment is on top; the progress resets to 0 and
	 * ticking starts whether or not the bar is visible.
	 */
	override fun showLoading() {
		if (!binding.pbTimer.isVisible) {
			val hasChat = supportFragmentManager.fragments.isNotEmpty() && supportFragmentManager.fragments.last() is MatchChatFragment
			if (!hasChat) {
				binding.pbTimer.isVisible = true
			}
		}
		binding.pbTimer.progress = 0
		handler.post(timerTask)
	}
}
