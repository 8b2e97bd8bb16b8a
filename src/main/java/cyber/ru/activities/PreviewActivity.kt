/*
 * Shows a pre-match preview of one series passed in the "model" intent extra, with teams, logos,
 * date, league, odds line and favorite state. A SeriesPresenter named presenter7 loads the series
 * and its details, and the answers come back through the view callbacks. The first non-live answer
 * creates a MatchPreviewFragment, and later answers only rebind it. A live answer opens
 * SeriesActivity instead. Error callbacks request the details again and restart the fragment's
 * progress bar, and onDestroy clears the handler and the countdown.
 */
package cyber.ru.activities

import ui.SeriesView
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesActivity
import cyber.ru.series.SeriesModel
import app.series.SeriesModelMapper
import app.presenter.SeriesPresenter
import app.ui.binding.MatchBottomBinding
import app.ui.listeners.FavoriteBaseActivity
import ui.feedback.DrawableProvider
import ui.feedback.ResultCallbacks
import app.common.AppUtils
import java.util.Calendar
import app.ui.MatchPreviewFragment
import metrics.Count
import metrics.Position
import app.ui.listeners.PreviewClickListener
import app.ui.listeners.PreviewActionClickListener
import app.ui.listeners.PreviewClickListener2
import app.click.ActionClickListener
import app.util.dispatch.PreviewFavoriteConsumer
import app.presenter.ErrorLogger
import app.ui.RxAdapter as RxFunctionAdapter
import ru.cyber.R
import ui.SeriesView as PreviewView

class PreviewActivity :
      FavoriteBaseActivity(R.layout.activity_preview),

    DrawableProvider,

    PreviewView,

    ResultCallbacks


 {

    // Null until the first non-live showSeriesDetails, so the error callbacks only reload while it
    // is null and reset the timer once it exists.
    private var contentFragment: MatchPreviewFragment? = null

    val binding by viewBinding(MatchBottomBinding::bind)

    private val handler = Handler(Looper.getMainLooper())

    // The remaining time is in milliseconds because start is multiplied by 1000 before now is
    // subtracted; for example, start at now plus 60 s gives 60000. A null series gives 0. It is
    // lazy, so the timer is built and started on its first access in onCreate.
    private val countDownTimer by lazy {
        PreviewCountdownTimer(series?.let { it.start * 1000 - Calendar.getInstance().timeInMillis } ?: 0L, this).apply { start() }
    }

    internal lateinit var presenter7: SeriesPresenter

    @JvmField var series: SeriesModel? = null

    override fun addFavorite(type: String, image: ImageView, sportId: Int) {
        super.addFavorite(type, image, sportId)

        // The sportId is sent on defaultService as a Count after the base class has updated the
        // favorite; removeFavorite sends a Position instead.
        App.instance.defaultService.emit(Count(sportId))
    }

    override
      fun showLoading() {
        binding.ltContainer.showLoading()
    }

    override
      fun onComplete() {
        binding.imgShare.isEnabled = true
    }


    override
        fun showNewSeries(series: NewSeriesModel) {

    }

    override
      fun hideLoading() {
        binding.ltContainer.hide()
    }

    override
      fun showNetworkError() {
        // The details are reloaded, and when the fragment exists its pbTimer is set to 0 and its
        // progressRunnable is posted again on the fragment's own handler.
        presenter7.loadSeriesDetails(series?.id)
        contentFragment?.let {
            it.binding.pbTimer.progress = 0
            it.handler.post(it.progressRunnable)
        }
    }

    override
      fun showUnknownError() {
        presenter7.loadSeriesDetails(series?.id)
        contentFragment?.let {
            it.binding.pbTimer.progress = 0
            it.handler.post(it.progressRunnable)
        }
    }

    override
      fun showSeriesDetails(model: SeriesModel) {
        // A live model is passed to SeriesActivity under the same "model" key, and this activity
        // stays open.
        if (model.isLive) {
            Intent(this@PreviewActivity, SeriesActivity::class.java).apply {
                putExtra("model", model)
                startActivity(this)
            }
        } else {
            bindOddLine(model)
            // imgBracket starts disabled in onCreate and is enabled here only when the model
            // allows a bracket.
            binding.imgBracket.isEnabled = model.showBracket
            val fragment = contentFragment
            if (fragment != null) {
                fragment.bindSeries(model)
            } else {
                // The model goes in as the fragment's "model" argument, and loadSeriesDetails is
                // called only on this first creation.
                contentFragment = MatchPreviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("model", model)
                    }
                }
                contentFragment?.let { fragment ->
                    replaceFragment(R.id.ltContainer, fragment)
                }
                presenter7.loadSeriesDetails(model.id)
            }
        }
    }

    override fun showServerError() {
        showError()
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

      override fun trackScreen() {
        App.instance.analyticsTracker.logScreen(this, getId())
    }

    override val typeKey: String
        get() = "series"

    override val nameKey: String
        get() = "seriesById"

    override fun getId(): String {
        // For example, series id 42 gives "match/42/preview". With no series, the id part becomes
        // "null".
        return "match/${series?.id}/preview"
    }

    override val startIcon: Drawable get() = binding.imgFirstTeam.drawable

    override val endIcon: Drawable get() = binding.imgSecondTeam.drawable

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super, so the close event is logged even when super finishes the activity.
        App.instance.analyticsTracker.logEvent("game/close", series?.id.toString(), getId())
    }

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        when {
            // When the extra is present but holds null, the !! throws. Without the extra, the
            // activity finishes, but onCreate still runs on with series null.
            intent.hasExtra("model") -> series = intent.getParcelableExtra("model")!!

            else -> ActivityCompat.finishAfterTransition(this)
        }
        presenter7 = SeriesPresenter(SeriesModelMapper(0), this, this)
        // The first load: its answer creates the content fragment and starts the polling
        // (showSeriesDetails).
        presenter7.loadSeries(series?.id)
        binding.imgClose.setOnClickListener(PreviewClickListener(this, 0))
        binding.imgPlay.setOnClickListener(PreviewActionClickListener(this, 1))
        // The share button is enabled 450 ms after creation. Any pending call is removed in
        // onDestroy.
        handler.postDelayed({ onComplete() }, 450)
        trackScreen()
        binding.imgFirstTeam.setOnClickListener(PreviewClickListener(this, 1))
        binding.imgSecondTeam.setOnClickListener(PreviewActionClickListener(this, 2))
        binding.imgShare.setOnClickListener(PreviewClickListener2(this, 0))
        binding.txtFirstTeamName.text = series?.firstTeam?.name
        binding.txtSecondTeamName.text = series?.secondTeam?.name
        binding.txtDateNameType.text =
            getString(R.string.date_name_type, AppUtils.formatDateTime(series?.start ?: 0L), AppUtils.seriesTypeLabel(series?.type))
        binding.txtTournament.text = series?.leagueName
        binding.txtTournament.setOnClickListener(PreviewClickListener(this, 2))
        Glide.with(this)
            .load(series?.firstTeam?.logo)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgFirstTeam)
        Glide.with(this)
            .load(series?.secondTeam?.logo)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgSecondTeam)
        binding.imgFavorites.setOnClickListener(PreviewActionClickListener(this, 3))

        // At this point the favorite icon is only switched to active. onResume sets the right icon
        // on every resume.
        if (isFavorite((series?.id), null)) {
            binding.imgFavorites.setImageResource(R.drawable.ic_favorites_active)
        }

        binding.imgClose.setOnClickListener(PreviewClickListener2(this, 1))
        binding.fabChat.setOnClickListener(PreviewClickListener(this, 3))
        // The odds line is bound first from the intent's model and again from each loaded model in
        // showSeriesDetails.
        bindOddLine(series)
        binding.imgBracket.isEnabled = false
        binding.imgBracket.setOnClickListener(PreviewActionClickListener(this, 0))

        // Starts the countdown to the match start
        countDownTimer
        activeIconRes = R.drawable.ic_favorites_active
        inactiveIconRes = R.drawable.ic_favorites_light
        // The subscription is bound to the activity lifecycle. Errors go through RxFunctionAdapter
        // to ErrorLogger.
        App.instance.defaultService.subject.compose(bindToLifecycle()).subscribe(PreviewFavoriteConsumer(this), RxFunctionAdapter(ErrorLogger, 2))
    }

    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacksAndMessages(null)
        // The lazy timer was already created in onCreate, so this cancels that instance.
        countDownTimer.cancel()
    }

      override fun onResume() {
        super.onResume()

        // The icon is only skipped when the id is exactly 0. A null series still passes this
        // check, and isFavorite is called with null.
        if (series?.id != 0) {
            if (isFavorite((series?.id), null)) {
                binding.imgFavorites.setImageResource(activeIconRes)
            } else {
                binding.imgFavorites.setImageResource(inactiveIconRes)
            }
        }
    }

    fun bindOddLine(model: SeriesModel?) {
        if (model == null)
            return

        val containerOdd = binding.ltOddLine.root
        // Without an oddLine, the whole odds row is hidden and its click listener and texts are
        // left as they were.
        containerOdd.visibility = if (model.oddLine != null) View.VISIBLE else View.GONE

        if (model.oddLine != null) {
            binding.ltOddLine.root.setOnClickListener(ActionClickListener(4, this, model))
            binding.ltOddLine.winFirstOdd.text = model.oddLine?.odds?.firstTeamWin
            binding.ltOddLine.drawLayout.visibility =
                if (model.oddLine?.odds?.draw.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ltOddLine.drawOdd.text = model.oddLine?.odds?.draw
            binding.ltOddLine.winSecondOdd.text = model.oddLine?.odds?.secondTeamWin
        }

    }

    override fun removeFavorite(type: String, image: ImageView, sportId: Int) {
        super.removeFavorite(type, image, sportId)

        App.instance.defaultService.emit(Position(sportId))
    }

    override fun showError() {
        // The PreviewClickListener2 passed here is the action for the error view shown in
        // ltContainer.
        binding.ltContainer.showError(1, PreviewClickListener2(this, 2))
    }
}
