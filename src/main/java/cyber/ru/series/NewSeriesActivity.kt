/*
 * Shows one series of games: a header with the two teams, score, tournament and an optional odds
 * line, one tab per game, and stream links played in an embedded WebView. onCreate takes a
 * parcelled model, an id extra or an id from the link path and asks seriesPresenter to load the
 * series. The presenter answers through showSeries (or showNewSeries), which binds the header
 * once, replaces the stream list, rebuilds the tabs when the game count changes and keeps a live
 * series refreshing. The refresh bar is driven by progressTicker on the main handler; startTimer
 * and stopTimer start and stop it, and refreshSeries reloads a live series. seriesModel, streams,
 * initialized and previewBound are the state these methods share.
 */
package cyber.ru.series

import app.adapters.TabPagerAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import app.common.AppUtils
import app.ui.binding.ShareBinding
import java.util.concurrent.Callable
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.listeners.AuthFavoriteBaseActivity
import app.ui.listeners.ActionClickListener as TaggedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.feedback.NavigationCallbacks
import ui.feedback.ResultCallbacks
import app.ui.MatchChatFragment2 as MatchChatFragment
import app.click.ClickHandler as ModelClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import app.common.StreamLauncher
import app.click.ClickHandler
import app.common.EmptyTextWatcher
import app.common.recordException
import app.common.PageChangeListener
import app.common.ShareHelper
import app.common.Spoilers
import cyber.ru.App
import cyber.ru.activities.NewTeamActivity
import cyber.ru.databinding.ActivitySeriesBinding
import cyber.ru.model.NewTeamPreviewModel
import cyber.ru.model.StreamModel
import decorations.StreamItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItems
import events.FavoriteAddedEvent
import events.FavoriteRemovedEvent
import events.ScoreChangedEvent
import app.match.MatchFragment2
import timber.log.Timber
import app.series.SeriesModelMapper
import contract.SeriesContract
import app.ui.RxAdapter
import app.presenter.SeriesPresenter
import ru.cyber.R
import app.series.ui.ErrorCallback
import app.series.ui.NewSeriesActionClickListener
import app.series.ui.NewSeriesClickListener
import app.series.ui.NewSeriesNavClickListener
import app.utils.AppUtils.Companion.dpToPx
import support.launchActivity
import base.LoadingView
import views.SeriesCallbacks
import views.StreamCallbacks

class NewSeriesActivity : AuthFavoriteBaseActivity(R.layout.activity_series), SeriesCallbacks, StreamCallbacks, LoadingView, NavigationCallbacks, ResultCallbacks, ErrorCallback {

    /**
     * The series shown last. showSeries sets it, and so does the "model" extra in onCreate; the
     * favorites button, getId, the timer and stream opening read it, and most of them do nothing
     * while it is null.
     */
    @JvmField
    var seriesModel: NewSeriesModel? = null
    /**
     * Set from the "id" extra in onCreate and from each series passed to showSeries.
     */
    @JvmField
    var seriesId: String? = null
    /**
     * Becomes true the first time showSeries builds the game tabs. After that, onContentReady runs
     * from onResume instead of from showSeries.
     */
    var initialized = false
    /**
     * Guards bindSeriesHeader so the header is bound only once per activity.
     */
    var previewBound = false
    val binding by viewBinding(ActivitySeriesBinding::bind)

    /**
     * Streams of the current series. Each showSeries clears and refills the list; openStream and
     * shareStreamMatch use indexes into it.
     */
    val streams = ArrayList<StreamModel>()
    /**
     * Main-thread handler, so progressTicker may touch the progress bar directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy because the drawable needs the activity as a context, which is only usable after
     * construction.
     */
    private val placeholderOptions: RequestOptions by lazy {
        RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team))
    }
    /**
     * Built on first use, which is the load call in onCreate. The activity is passed twice because
     * it is both views the presenter reports to.
     */
    val seriesPresenter: SeriesContract by lazy {
        SeriesPresenter(SeriesModelMapper(0), this, this)
    }
    /**
     * Holds one MatchFragment2 per game. showSeries clears and refills its fragments and titles
     * lists.
     */
    val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }
    private val shareController by lazy {
        StreamLauncher(this)
    }
    private val transition by lazy {
        Fade()
    }
    /**
     * Built on the first openStream; openStream sets its items again before each show. The dialog
     * sits at the bottom of the window, 68 dp up, and its list gets 14 dp side padding and stream
     * item decorations. The posted requestLayout asks for another layout pass after the list is
     * attached.
     */
    private val streamDialog: MaterialDialog by lazy {
        val dialog = MaterialDialog(this)
        dialog.listItems(items = getStreamTitles(), selection = NewSeriesChoiceListener(this))
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        dialog.window?.attributes?.y = dpToPx(this, 68)
        dialog.window?.attributes?.windowAnimations = R.style.ShowDialogAnimation
        val view = dialog.getRecyclerView()
        view.post { view.requestLayout() }

        dialog.getRecyclerView().addItemDecoration(StreamItemDecoration(this))
        dialog.getRecyclerView().setPadding(dpToPx(this, 14), 0, dpToPx(this, 14), 0)
        dialog
    }

    /**
     * Opens stream i of the current streams list through StreamLauncher, passing the href, the
     * model's id, the screen name from getId() and the live flag. Nothing happens when model is
     * null or the stream has no href. i must be a valid index into streams.
     */
    fun shareStreamMatch(i: Int, model: NewSeriesModel?) {
        model?.run {
            val href: String = streams[i].href ?: return
            shareController.openLink(href, id.toString(), getId(), isLive)
        }
    }

    /**
     * Binds team logos, names, date with series type, tournament, score and live badge. After the
     * first call it returns at once, so only the score (set again in showSeries) follows later
     * models. The text watcher is added only once for the same reason.
     */
    fun bindSeriesHeader(model: NewSeriesModel) {
        if (previewBound) {
            return
        } else {
            previewBound = true
        }

        val firstTeam = model.firstTeam

        loadTeamLogo(binding.imgFirstTeam, firstTeam?.logo)

        val secondTeam = model.secondTeam

        loadTeamLogo(binding.imgSecondTeam, secondTeam?.logo)

        Spoilers.bindSpoilerById(binding.vSpoiler, model.id, "online")

        with(binding) {

            txtFirstTeamName.text = model.firstTeam?.name

            txtDateNameType.text = getString(
                    R.string.date_name_type,
                    AppUtils.formatDateTime(model.start),
                    AppUtils.seriesTypeLabel(model.type)
            )

            txtTournament.text = model.leagueName

            // Tapping the tournament name hands the model to the shared tagged click listener.
            txtTournament.setOnClickListener(TaggedClickListener(13, this@NewSeriesActivity, model))

            txtScore.text = getString(R.string.score, model.firstTeam?.wins, model.secondTeam?.wins)

            // This fires on every setText, including the one in showSeries. It reads wins from the
            // series shown last (seriesModel), which showSeries sets before it sets the score.
            txtScore.addTextChangedListener(object : EmptyTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val model = seriesModel ?: model
                    val firstTeam2 = model.firstTeam
                    val secondTeam2 = model.secondTeam
                    // The score event is emitted only when both teams are present; a series
                    // missing a team changes the text but emits nothing.
                    if (firstTeam2 != null && secondTeam2 != null) {
                        App.instance.defaultService.emit(ScoreChangedEvent(model.id, firstTeam2.wins, secondTeam2.wins))
                    }
                }
            })

            txtSecondTeamName.text = model.secondTeam?.name

            txtLive.visibility = if (model.isLive) View.VISIBLE else View.GONE
        }
    }


    /**
     * Scrollable means scroll plus exit-until-collapsed; otherwise the app bar does not scroll.
     * The params are assigned back so the view applies the changed flags.
     */
    fun setAppBarScroll(scrollable: Boolean) {
        with(binding) {
            appBarContainer.layoutParams = (appBarContainer.layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = if (scrollable) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
            }
        }
    }

    fun setContentVisible(visible: Boolean) {

        // Going to a scene of the same root with the fade animates the visibility changes made
        // just below.
        TransitionManager.go(Scene(binding.rootContainer), transition)

        // The refresh bar is shown or hidden only for a live series; for other series it keeps its
        // current state.
        if (seriesModel?.isLive == true) {
            binding.pbTimer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.tabs.visibility = if (visible) View.VISIBLE else View.GONE
        binding.fabChat.isClickable = visible
        binding.fabChat.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * After the base class stores the favorite, the change is broadcast with the item id i.
     */
    override fun addFavorite(type: String, image: ImageView, i: Int) {
        super.addFavorite(type, image, i)
        App.instance.defaultService.emit(FavoriteAddedEvent(i))
    }

    override fun hideLoading() {
        binding.statusLayout.hide()
    }

    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    /**
     * Steps: remember the series, bind the header (first call only), replace the streams, update
     * the score and odds line, rebuild the tabs if the game count changed, then start or stop the
     * live refresh.
     */
    override fun showSeries(series: NewSeriesModel) {
        this.seriesModel = series

        seriesId = series.id

        bindSeriesHeader(series)

        // A series with no streams gets the inactive play icon, and streams left over from an
        // earlier update are dropped.
        if (series.stream.isEmpty()) {
            binding.imgPlay.setImageResource(R.drawable.play_stream_inactive_dark)
            if (streams.isNotEmpty()) {
                streams.clear()
            }
        } else {
            val newStreams = series.stream
            binding.imgPlay.setImageResource(R.drawable.play_stream_active)
            if (streams.isNotEmpty()) {
                streams.clear()
            }
            streams.addAll(newStreams)
        }

        // Setting the text fires the score watcher from bindSeriesHeader, which reads seriesModel
        // as set above.
        binding.txtScore.text = getString(R.string.score, series.firstTeam?.wins, series.secondTeam?.wins)

        // The stream button stays disabled from onCreate until a series arrives. After that,
        // showBracket decides.
        binding.fabStream.isEnabled = series.showBracket

        with(binding.ltOddLine) {
            with(root) {
                // The odds block is hidden when the series has no odd line; otherwise its click
                // listener, bookmaker logo and odds are rebound on each update.
                visibility = if (series.oddLine == null) View.GONE else View.VISIBLE
                series.oddLine?.run {

                    setOnClickListener(ModelClickListener(13, this@NewSeriesActivity, series))

                    Glide.with(this@NewSeriesActivity)
                            .load(bookmaker.logo)
                            .into(bookmakerLogo)

                    winFirstOdd.text = odds?.firstTeamWin

                    // The draw column is hidden when the draw odd is null or empty, as in a market
                    // with only two outcomes.
                    drawLayout.visibility = if (odds?.draw.isNullOrEmpty()) View.GONE else View.VISIBLE

                    drawOdd.text = odds?.draw

                    winSecondOdd.text = odds?.secondTeamWin
                }
            }
        }

        // Tabs are rebuilt only when the number of games differs from the number of tabs. Example:
        // a live series goes from 2 to 3 games, 3 != 2, so three fragments are made, only index 2
        // gets the live flag, and the pager moves to page 2. With the same count, the existing
        // fragments stay.
        if (series.matches.size != pagerAdapter.count) {
            stopTimer()
            with(pagerAdapter) {
                fragments.clear()
                titles.clear()
                series.matches.forEachIndexed { index, match ->
                    val title = getString(R.string.game, (index + 1))
                    if (series.isLive && index == series.matches.lastIndex) {
                        addFragmentWithTitle(MatchFragment2.newInstance(series.id, match, true), title)
                    } else {
                        addFragmentWithTitle(MatchFragment2.newInstance(series.id, match, false), title)
                    }
                }
            }
            // The adapter is attached only when there is at least one game; otherwise the empty
            // text below is shown.
            if (pagerAdapter.count > 0) {
                binding.viewpager.adapter = pagerAdapter
            }
            if (series.isLive) {
                binding.viewpager.currentItem = pagerAdapter.count - 1
            }
            // Runs once, on the first rebuild; onResume handles later returns.
            if (!initialized) {
                onContentReady()
                initialized = true
            }
        }

        binding.txtEmpty.visibility = if (pagerAdapter.count == 0)
            View.VISIBLE else View.GONE

        // Finished series stop the bar and clear the presenter.
        if (!series.isLive) {
            stopTimer()
        } else {
            // The rebuild above stopped the updates too, so a live series starts them again here.
            refreshSeries()
        }
    }

    override fun showLoading() {
        binding.statusLayout.show()
    }

    override fun onStreamStarted() {
        startTimer()
    }

    override fun onStreamEnded() {
        startTimer()
    }

    override fun onSeriesLoaded(seriesResult: SeriesModel) {}

    /**
     * Resets and restarts the refresh bar. Only a live series is reloaded; for any other series,
     * just the bar restarts.
     */
    override fun refreshSeries() {
        startTimer()
        seriesModel?.run {
            val seriesId: String = id
            if (isLive) {
                seriesPresenter.loadSeriesWithChat(seriesId, null)
            }
        }
    }

    override fun onShareWithError(error: Throwable) {
        binding.imgShare.isEnabled = true
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Plays a link in the page: resumes the WebView, loads the link, hides the header, shows the
     * stream panel and fixes the app bar. The "more" button is hidden when there is only one
     * stream.
     */
    override fun showStream(link: String) {
        with(binding.streamWebView) {
            onResume()
            loadUrl(link)
            setBackgroundColor(Color.BLACK)
        }

        binding.ltHeader.visibility = View.GONE

        if (!hasMultipleStreams()) {
            binding.imgStreamMore.visibility = View.GONE
        }

        // A null transition makes TransitionManager use its default transition for the panel
        // appearing below.
        TransitionManager.beginDelayedTransition(binding.rootContainer, null)

        binding.ltStream.visibility = View.VISIBLE

        setAppBarScroll(false)

        // Listeners are attached on the first stream only; later calls keep the existing ones.
        if (!binding.imgStreamClose.hasOnClickListeners()) {
            binding.imgStreamClose.setOnClickListener(NewSeriesClickListener(this, 0))
        }

        if (!binding.imgStreamMore.hasOnClickListeners()) {
            binding.imgStreamMore.setOnClickListener(NewSeriesActionClickListener(this, 0))
        }
    }

    /**
     * Builds the screen name "match/<series id>/<tab index>/stats". For example, series 42 on its
     * second tab gives "match/42/1/stats". With no series yet, the id part reads "null".
     */
    override fun getId(): String {
        val builder = StringBuilder("match/")
        builder.append(seriesModel?.id)
        builder.append('/')
        builder.append(binding.viewpager.currentItem)
        builder.append("/stats")
        return builder.toString()
    }

    /**
     * While a chat fragment is attached, back restores the tabs and chat button. The header and
     * scrolling return only when no stream panel is showing. The default back handling always runs
     * afterwards.
     */
    override fun onBackPressed() {
        if (hasStreamFragments()) {
            setContentVisible(true)
            if (binding.ltStream.visibility != View.VISIBLE) {
                binding.ltHeader.visibility = View.VISIBLE
                setAppBarScroll(true)
            }
        }
        super.onBackPressed()
    }

    /**
     * Reads the intent, binds all click listeners, subscribes to the app event stream and sets up
     * the WebView for streams and full-screen video.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.run {
            // Example: path segments [a, b, "123.html"] give "123", which is stored as the "id"
            // extra. A non-numeric third segment adds nothing.
            data?.pathSegments?.let { pathSegments ->
                if (pathSegments.size > 2) {
                    // The series id is the third path segment, optionally followed by an extension
                    pathSegments[2].split(".").firstOrNull()?.toIntOrNull()?.let {
                        putExtra("id", it.toString())
                    }
                }
            }

            when {
                // A parcelled model takes precedence over an id. Its header is bound at once,
                // before the load answers.
                hasExtra("model") -> {
                    val model = getParcelableExtra<NewSeriesModel>("model")
                    this@NewSeriesActivity.seriesModel = model
                    model?.apply {
                        seriesPresenter.loadNewSeries(id)
                        bindSeriesHeader(this)
                    }
                }
                hasExtra("id") -> {
                    seriesId = getStringExtra("id")
                    // A missing or empty id closes the screen, as does an intent with neither
                    // extra.
                    seriesId.orEmpty().run {
                        if (isNotEmpty()) {
                            seriesPresenter.loadNewSeries(this)
                        } else {
                            finish()
                        }
                    }
                }
                else -> finish()
            }

            // Pushes that open this screen are logged with the push type and id.
            if (hasExtra("open_push")) {
                App.instance.analyticsTracker.logEvent(
                        "push/open",
                        getStringExtra("type") + "/" + getIntExtra("id", -1),
                        ""
                )
            }
        }

        // Tabs follow the pager's pages; false turns off the TabLayout's automatic refresh when
        // the adapter changes.
        binding.tabs.setupWithViewPager(binding.viewpager, false)
        binding.viewpager.addOnPageChangeListener(PageChangeListener().apply {
            pageSelectedListener = {
                App.instance.analyticsTracker.logEvent("change_game", it.toString(), this@NewSeriesActivity.getId())
            }
        })
        // Keeps up to three game pages alive on each side of the current one.
        binding.viewpager.offscreenPageLimit = 3
        binding.imgClose.setOnClickListener(NewSeriesNavClickListener(this, 0))
        // The favorite id is the series id read as an Int, or null when it is not numeric.
        binding.imgFavorites.setOnClickListener { seriesModel?.let { handleFavoriteClick(typeKey, binding.imgFavorites, it.id.toIntOrNull(), null, true) } }
        binding.fabStream.isEnabled = false
        binding.fabStream.setOnClickListener(NewSeriesNavClickListener(this, 1))
        binding.imgFirstTeam.setOnClickListener(NewSeriesClickListener(this, 1))
        binding.imgSecondTeam.setOnClickListener(NewSeriesActionClickListener(this, 1))
        binding.fabChat.setOnClickListener(NewSeriesNavClickListener(this, 2))
        binding.imgShare.setOnClickListener(NewSeriesClickListener(this, 2))
        binding.imgPlay.setOnClickListener(NewSeriesActionClickListener(this, 2))
        binding.pbTimer.progressDrawable.setColorFilter(ContextCompat.getColor(this, R.color.colorActive), PorterDuff.Mode.SRC_IN)
        activeIconRes = R.drawable.ic_favorites_active
        inactiveIconRes = R.drawable.ic_favorites

        // Every item on the app's event subject reloads the series (live only), until the
        // lifecycle ends. Errors are logged and recorded instead of reaching the subscriber.
        App.instance.defaultService.subject.compose(bindToLifecycle()).subscribe({
            refreshSeries()
        }, RxAdapter({ error: Throwable ->
            recordException(error)
            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(error))
        }, 25))

        // JavaScript and wide-viewport settings let stream pages play and fit the view.
        with(binding.streamWebView) {
            with(settings) {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webChromeClient = object : WebChromeClient() {
                // Leaving full-screen video undoes onShowCustomView: it clears the fullscreen and
                // keep-screen-on flags, returns to portrait and shows the page again.
                override fun onHideCustomView() {
                    binding.videoContainer.removeAllViews()
                    window.attributes = window.attributes.apply {
                        flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                        flags = flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    }
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.videoContainer.visibility = View.GONE
                    binding.rootContainer.visibility = View.VISIBLE
                }

                // Full-screen video goes into videoContainer. The page is made invisible, not
                // gone, so its layout is kept; the window is fullscreen, keeps the screen on and
                // follows the sensor in landscape.
                override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
                    binding.videoContainer.visibility = View.VISIBLE
                    binding.rootContainer.visibility = View.INVISIBLE
                    binding.videoContainer.run {
                        view.setBackgroundColor(Color.BLACK)
                        addView(
                                view,
                                ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                )
                        )
                    }
                    window.attributes = window.attributes.apply {
                        flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                        flags = flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    }
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()
            // Stops the parent from taking the touch stream so the player gets its gestures.
            // Returning false leaves the touch for the WebView itself.
            setOnTouchListener { _, _ -> binding.rootContainer.requestDisallowInterceptTouchEvent(true); false }
        }
    }

    /**
     * Destroys the WebView, then stops the ticker and clears the presenter so nothing runs against
     * a dead activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.streamWebView.destroy()
        handler.removeCallbacks(progressTicker)
        stopTimer()
    }

    /**
     * The WebView is paused before the activity, so stream playback and scripts stop with the
     * page.
     */
    override fun onPause() {
        binding.streamWebView.onPause()
        super.onPause()
    }

    /**
     * For a live series, stop then refresh restarts the bar from zero and reloads at once. Screen
     * tracking repeats only once the tabs exist.
     */
    override fun onResume() {
        super.onResume()
        binding.streamWebView.onResume()
        if (seriesModel?.isLive == true) {
            stopTimer()
            refreshSeries()
        }
        if (initialized) {
            onContentReady()
        }
    }

    // Advances the refresh progress bar every 10 ms until it is full
    private val progressTicker: Runnable = object : Runnable {
        override fun run() {
            with(binding.pbTimer) {
                progress = progress + 1
            }
            // 750 steps of 10 ms is about 7.5 s for a full bar. Once progress hits 750, the ticker
            // stops posting itself.
            if (binding.pbTimer.progress == 750) {
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, 10)
            }
        }
    }

    /**
     * Hides the bar, removes any pending tick and clears the presenter.
     */
    override fun stopTimer() {
        if (binding.pbTimer.visibility == View.VISIBLE) {
            binding.pbTimer.visibility = View.GONE
        }
        handler.removeCallbacks(progressTicker)
        seriesPresenter.clear()
    }

    override fun removeFavorite(type: String, image: ImageView, i: Int) {
        super.removeFavorite(type, image, i)
        App.instance.defaultService.emit(FavoriteRemovedEvent(i))
    }

    /**
     * Stream names for the dialog; streams with no name are skipped.
     */
    fun getStreamTitles() = streams.mapNotNull { it.name }.toCollection(ArrayList())

    /**
     * True when any MatchChatFragment2 is among the activity's fragments, which is how the chat is
     * taken to be open.
     */
    fun hasStreamFragments(): Boolean {
        val array = ArrayList<Any>()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is MatchChatFragment) {
                array.add(fragment)
            }
        }
        return array.isNotEmpty()
    }

    fun hasMultipleStreams() = streams.size > 1

    /**
     * Shows the retry state; its button goes to the nav listener with index 3.
     */
    override fun showRetry() {
        binding.statusLayout.retry(4, NewSeriesNavClickListener(this, 3))
    }

    /**
     * Favorite type key used by the base activity when storing this series.
     */
    override val typeKey: String
        get() = "series"

    override val nameKey: String
        get() = "seriesById"

    /**
     * Loads a team logo with the team placeholder shown while it loads.
     */
    fun loadTeamLogo(view: ImageView, logoUrl: String?) {
        Glide.with(this@NewSeriesActivity)
                .load(logoUrl)
                .apply(placeholderOptions)
                .into(view)
    }

    override fun startTimer() {
        // The bar is made visible only while no chat fragment is attached, but it always restarts
        // from 0.
        if (binding.pbTimer.visibility != View.VISIBLE && !hasStreamFragments()) {
            binding.pbTimer.visibility = View.VISIBLE
        }
        binding.pbTimer.progress = 0
        handler.post(progressTicker)
    }

    /**
     * Live with no streams: "live" toast. Finished with no streams: "ended" toast. More than one
     * stream: the chooser dialog. Exactly one: stream 0 opens at once. For example, a finished
     * series with one stream calls shareStreamMatch(0, ...).
     */
    fun openStream() {
        streamDialog.listItems(items = getStreamTitles())
        seriesModel?.run {
            if (isLive && streams.isEmpty()) {
                Toast.makeText(this@NewSeriesActivity, R.string.stream_live, Toast.LENGTH_SHORT).show()
            } else if (!isLive) {
                if (streams.isEmpty()) {
                    Toast.makeText(this@NewSeriesActivity, R.string.stream_end, Toast.LENGTH_SHORT).show()
                } else if (hasMultipleStreams()) {
                    streamDialog.show()
                } else {
                    shareStreamMatch(0, seriesModel)
                }
            } else if (hasMultipleStreams()) {
                streamDialog.show()
            } else {
                shareStreamMatch(0, seriesModel)
            }
        }
    }

    fun openTeamProfile(team: NewTeamPreviewModel?) {
        // Null teams and teams with an empty id are ignored. Otherwise the tap is logged and the
        // team screen opens with the id as "teamId".
        team.takeIf { it != null && it.id.isNotEmpty() }?.run {
            App.instance.analyticsTracker.logEvent("to_profile_team", seriesModel?.id.toString(), getId())
            launchActivity(this@NewSeriesActivity, NewTeamActivity::class.java, arrayOf(Pair("teamId", this@run.id)))
        }
    }

    // What SeriesPresenter reports (ui.SeriesView): the GraphQL series is shown as showSeries
    // shows it; every kind of failure leaves the status layout's retry, which loads it again.
    override fun showNewSeries(series: NewSeriesModel) = showSeries(series)

    override fun showSeriesDetails(series: SeriesModel) = onSeriesLoaded(series)

    override fun showNetworkError() = showRetry()

    override fun showServerError() = showRetry()

    override fun showUnknownError() = showRetry()

    override fun showError() = showRetry()

    // The game tabs (MatchFragment2) report here: a live game that starts or gets an update
    // restarts the refresh bar.
    override fun onStart2() = onStreamStarted()

    /**
     * A stopped game restarts the bar too, the same as a started one.
     */
    override fun onStop2() = onStreamEnded()

    /**
     * A paused game stops the bar and clears the presenter.
     */
    override fun onPause2() = stopTimer()

    // ShareHelper reports a failed share here.
    override fun onError(throwable: Throwable) = onShareWithError(throwable)

    // StreamLauncher hands over a stream that plays in this page rather than in StreamActivity.
    override fun onError(message: String) = showStream(message)

    // The screen is tracked once its game tabs are built, and again on every return to it.
    fun onContentReady() = trackScreen()

    // What the click listeners (app.series.ui.NewSeries*Listener) ask of the screen.
    fun showStream() = openStream()

    fun openTeam(team: NewTeamPreviewModel?) = openTeamProfile(team)

    fun hasStreams() = hasMultipleStreams()

    /**
     * True only in landscape orientation.
     */
    fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Showing the header means letting the app bar scroll and collapse again.
     */
    fun setHeaderShown(shown: Boolean) = setAppBarScroll(shown)

    fun getScreenName() = getId()

    /**
     * Shows or hides the tabs, the chat button and (live only) the refresh bar with a fade.
     */
    fun setChatFabVisible(visible: Boolean) = setContentVisible(visible)

    /**
     * The fade that hides the tabs and the chat button; the chat panel opens once it ends.
     */
    val transitionSet: Transition
        get() = transition

    /**
     * Click callback that shares the given view through ShareHelper for this activity.
     */
    class ShareClickListener(private val activity: NewSeriesActivity) : (View) -> Unit {
        override operator fun invoke(view: View) {
            ShareHelper.share(view, activity)
        }
    }

    /**
     * Sends a share failure back to the activity, which re-enables the share button and shows an
     * error toast.
     */
    class OnShareWithError(private val activity: NewSeriesActivity) : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {
            activity.onShareWithError(error)
        }
    }

    /**
     * The Timber tag applies only to the next log call, so it is set immediately before logging.
     * The error is also recorded.
     */
    object ErrorLogger : (Throwable) -> Unit {
        override operator fun invoke(error: Throwable) {
            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(error))
            recordException(error)
        }
    }

}

/**
 * Builds the share card of a series on the new series screen and returns its root view: the two
 * teams, the date, the league and the series type, with the team logos the header shows at call
 * time (null while a logo has not loaded). The card is the one the match preview shares. Every
 * kind builds the same card; the screen's share button passes 3.
 */
class IndexedCallable(
    val kind: Int,
    private val model: NewSeriesModel,
    private val activity: NewSeriesActivity
) : Callable<View> {

    override fun call(): View {
        // Called on an io thread, where the binding delegate may not be read: the logos are looked up.
        val firstLogo = activity.requireViewById<ImageView>(R.id.imgFirstTeam).drawable
        val secondLogo = activity.requireViewById<ImageView>(R.id.imgSecondTeam).drawable
        // The card is inflated without a parent, so its root has no layout params from a
        // container.
        val card = ShareBinding.inflate(LayoutInflater.from(activity))
        // A missing team name is formatted into the text as "null".
        card.teamsText.text = card.root.context.getString(R.string.share_team, model.firstTeam?.name, model.secondTeam?.name)
        card.dateText.text = AppUtils.formatDateTime(model.start)
        card.leagueText.text = model.leagueName
        card.typeText.text = AppUtils.seriesTypeLabel(model.type)
        // The card reuses the same Drawable objects the header image views hold.
        card.firstLogo.setImageDrawable(firstLogo)
        card.secondLogo.setImageDrawable(secondLogo)
        return card.root
    }
}
