package cyber.ru.activities

import af.PreviewView
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesActivity
import cyber.ru.series.SeriesModel
import app.series.BaseRequestOptionsHolder
import app.presenter.SeriesPresenter
import app.ui.binding.ActivityPreviewBinding
import app.ui.listeners.FavoriteBaseActivity
import ui.feedback.DrawableProvider
import ui.feedback.ResultCallbacks
import app.common.toDateTime
import app.common.toDisciplines
import java.util.Calendar
import app.ui.MatchPreviewFragment
import metrics.Count
import metrics.Position
import app.ui.listeners.PreviewClickListener
import app.ui.listeners.PreviewActionClickListener
import app.ui.listeners.PreviewClickListener2
import app.click.ActionClickListener
import app.util.dispatch.CallbackDispatcher
import app.ui.listeners.RxFunctionAdapter
import ru.cyber.R

/**
 * Screen for a match that has not started. A live match is handed on to SeriesActivity instead of
 * being shown here.
 */
class PreviewActivity :
      FavoriteBaseActivity(R.layout.activity_preview),

    DrawableProvider,

    PreviewView,

    ResultCallbacks


 {

    private var contentFragment: MatchPreviewFragment? = null

    private val binding by viewBinding(ActivityPreviewBinding::bind)

    // Runs on the main thread. Everything posted here is removed in onDestroy.
    private val handler = Handler(Looper.getMainLooper())

    // Created and started on first access, so that access must come after series is set in
    // onCreate.
    private val countDownTimer by lazy {
        // startTime is in seconds and the clock is in milliseconds. A start 90 s away gives 90 000
        // ms; with no series the value is 0.
        PreviewCountdownTimer(series?.let { it.startTime * 1000 - Calendar.getInstance().timeInMillis } ?: 0L, this).apply { start() }
    }

    private lateinit var presenter: SeriesPresenter

    private var series: SeriesModel? = null

    override fun addFavorite(type: String, image: ImageView, sportId: Int) {
        super.addFavorite(type, image, sportId)

        App.getInstance().getEventBus().post(Count(sportId))
    }

    override
      fun showLoadingState() {
        binding.stateView.showLoading()
    }

    override
      fun onComplete() {
        binding.btnStreams.isEnabled = true
    }


    override
        fun onNewSeries(model: NewSeriesModel) {

    }

    override
      fun hideLoadingState() {
        binding.stateView.hide()
    }

    override
      fun onNoStreams() {
        // Asks for fresh data, then restarts the fragment's progress bar from 0.
        presenter.refresh(series?.id)
        contentFragment?.let {
            it.binding.progressBar.progress = 0
            it.handler.post(it.progressRunnable)
        }
    }

    override
      fun onStreamUnavailable() {
        presenter.refresh(series?.id)
        contentFragment?.let {
            it.binding.progressBar.progress = 0
            it.handler.post(it.progressRunnable)
        }
    }

    override
      // A live match opens SeriesActivity with the model. Otherwise this screen is rebound.
      fun onSeriesLoaded(model: SeriesModel) {
        if (model.isLive) {
            Intent(this@PreviewActivity, SeriesActivity::class.java).apply {
                putExtra("model", model)
                startActivity(this)
            }
        } else {
            bindOddLine(model)
            // Stays disabled from onCreate until loaded data allows the bracket.
            binding.btnBracket.isEnabled = model.showBracket
            val fragment = contentFragment
            if (fragment != null) {
                fragment.updateSeries(model)
            } else {
                // The first load creates the fragment with the model as its argument and triggers
                // one refresh. Later loads update that fragment in place.
                contentFragment = MatchPreviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("model", model)
                    }
                }
                contentFragment?.let { fragment ->
                    replaceFragment(R.id.ltContainer, fragment)
                }
                presenter.refresh(model.id)
            }
        }
    }

    override fun onError() {
        showNoConnection()
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

      override fun trackScreen() {
        App.getInstance().getAnalyticsTracker().trackScreen(this, getId())
    }

    override val typeKey: String
        get() = "series"

    override val nameKey: String
        get() = "seriesById"

    override fun getId(): String {
        // Example: "match/42/preview". With no series the template gives "match/null/preview".
        return "match/${series?.id}/preview"
    }

    override fun getStartIcon(): Drawable = binding.imgFirstTeam.drawable

    override fun getEndIcon(): Drawable = binding.imgSecondTeam.drawable

    override fun onBackPressed() {
        super.onBackPressed()

        // With no series, toString on the null id sends "null".
        App.getInstance().getAnalyticsTracker().trackEvent("game/close", series?.id.toString(), getId())
    }

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        when {
            // The !! throws if the extra is present but reads back as null.
            intent.hasExtra("model") -> series = intent.getParcelableExtra("model")!!

            else -> a0.b_2.b_3.a(this)
        }
        presenter = SeriesPresenter(BaseRequestOptionsHolder(0), this, this)
        binding.btnBack.setOnClickListener(PreviewClickListener(this, 0))
        binding.btnNotification.setOnClickListener(PreviewActionClickListener(this, 1))
        // The streams button is enabled 450 ms after creation. The callback is cleared in
        // onDestroy if the screen goes first.
        handler.postDelayed({ onComplete() }, 450)
        trackScreen()
        binding.imgFirstTeam.setOnClickListener(PreviewClickListener(this, 1))
        binding.imgSecondTeam.setOnClickListener(PreviewActionClickListener(this, 2))
        binding.btnStreams.setOnClickListener(PreviewClickListener2(this, 0))
        binding.tvFirstTeam.text = series?.firstTeam?.name
        binding.tvSecondTeam.text = series?.secondTeam?.name
        // A missing start time is formatted as 0.
        binding.tvDate.text =
            getString(R.string.date_name_type, (series?.startTime ?: 0L).toDateTime(), series?.type.toDisciplines())
        binding.tvLeague.text = series?.leagueName
        binding.tvLeague.setOnClickListener(PreviewClickListener(this, 2))
        Glide.with(this)
            .load(series?.firstTeam?.logo)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgFirstTeam)
        Glide.with(this)
            .load(series?.secondTeam?.logo)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgSecondTeam)
        binding.imgFavorite.setOnClickListener(PreviewActionClickListener(this, 3))

        // Initial icon uses the drawable directly, because activeIconRes is only assigned later in
        // onCreate.
        if (isFavorite((series?.id), null)) {
            binding.imgFavorite.setImageResource(R.drawable.ic_favorites_active)
        }

        // Replaces the back listener set above, since a view holds one click listener.
        binding.btnBack.setOnClickListener(PreviewClickListener2(this, 1))
        binding.btnShare.setOnClickListener(PreviewClickListener(this, 3))
        // Shows the odds from the intent model before any load completes.
        bindOddLine(series)
        binding.btnBracket.isEnabled = false
        binding.btnBracket.setOnClickListener(PreviewActionClickListener(this, 0))

        // Starts the countdown to the match start
        countDownTimer
        // onResume uses these fields to switch the favorite icon.
        activeIconRes = R.drawable.ic_favorites_active
        inactiveIconRes = R.drawable.ic_favorites_light
        // Event stream errors go to ErrorLogger.
        App.getInstance().getEventBus().events.subscribe(CallbackDispatcher(12, this), RxFunctionAdapter(ErrorLogger, 2))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending onComplete and any other queued callbacks.
        handler.removeCallbacksAndMessages(null)
        countDownTimer.cancel()
    }

      override fun onResume() {
        super.onResume()

        // Only an id of exactly 0 is skipped. A null series still gets the favorite check.
        if (series?.id != 0) {
            if (isFavorite((series?.id), null)) {
                binding.imgFavorite.setImageResource(activeIconRes)
            } else {
                binding.imgFavorite.setImageResource(inactiveIconRes)
            }
        }
    }

    // A null model leaves the views unchanged. A model without oddLine hides the whole odds row.
    fun bindOddLine(model: SeriesModel?) {
        if (model == null)
            return

        val containerOdd = binding.ltOddLine.root
        containerOdd.visibility = if (model.oddLine != null) View.VISIBLE else View.GONE

        if (model.oddLine != null) {
            binding.ltOddLine.root.setOnClickListener(ActionClickListener(4, this, model))
            binding.ltOddLine.tvOddFirst.text = model.oddLine?.odd?.firstWin
            // Draw cell is hidden when its value is null or empty, leaving just two outcomes.
            binding.ltOddLine.ltOddDraw.visibility =
                if (model.oddLine?.odd?.draw.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ltOddLine.tvOddDraw.text = model.oddLine?.odd?.draw
            binding.ltOddLine.tvOddSecond.text = model.oddLine?.odd?.secondWin
        }

    }

    override fun removeFavorite(type: String, image: ImageView, sportId: Int) {
        super.removeFavorite(type, image, sportId)

        // Posted after the base class has removed the favorite.
        App.getInstance().getEventBus().post(Position(sportId))
    }

    override fun showTimerOverlay() {
        binding.stateView.showError(1, PreviewClickListener2(this, 2))
    }
}
