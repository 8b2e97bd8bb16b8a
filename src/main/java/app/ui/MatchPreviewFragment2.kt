/*
 * Shows a match preview: the series chat, vote buttons for the two teams (plus a draw button for
 * BO2), a progress timer, vote-share bars and a banner ad. The series comes from the fragment
 * arguments in onCreate and must be set before onViewCreated reads it. If a vote for this series
 * is already stored, the buttons are skipped and the result bars are shown. Otherwise submitVote
 * sends the choice through the presenter, which calls showRateResult. That method stores the vote,
 * may build and share a result card, bumps the local count and redraws the bars.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.NewChatAdapter
import app.common.AppUtils
import app.common.ShareHelper
import app.utils.AppUtils.Companion.dpToPx
import app.common.recordException
import app.common.resolveAttributeResourceId
import app.common.resolveColor
import androidx.recyclerview.widget.DefaultItemAnimator as ChatItemAnimator
import timber.log.Timber as Logger
import app.model.ResultModel
import app.model.VoteResultModel
import id.IntPreference
import id.SetSerializer
import id.StringSerializer
import app.presenter.VotePresenter
import app.rx.ReactiveFactory
import app.view.VoteView
import app.contract.VoteService
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import cyber.ru.App
import cyber.ru.databinding.FragmentPreviewMatchBinding
import app.ui.binding.ShareResultBinding
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesType
import io.github.inflationx.calligraphy3.CalligraphyUtils
import ru.cyber.R
import ui.feedback.DrawableProvider
import ui.feedback.ResultCallbacks

class MatchPreviewFragment2 : BaseFragment(R.layout.fragment_preview_match), VoteView, ResultCallbacks {

    /**
     * The stored set holds one JSON VoteResultModel string per vote cast; vote reads and writes it
     * through this delegate, and showRateResult writes the whole set back.
     */
    private val voteStore = IntPreference<Set<String>>("vote", HashSet<String>(), SetSerializer, StringSerializer)
    private var vote by voteStore

    /**
     * Stopping the timer here keeps progressRunnable from touching a binding whose view is gone;
     * the banner is released with the view.
     */
    val binding: FragmentPreviewMatchBinding by viewBinding(FragmentPreviewMatchBinding::bind, onViewDestroyed = {
        handler.removeCallbacks(progressRunnable)
        it.mvBanner.destroy()
    })

    /**
     * Built on first use in submitVote; the fragment serves as both the view and the result
     * callbacks.
     */
    private val presenter: VoteService by lazy {
        VotePresenter(ReactiveFactory(15), this, this)
    }

    private val gson = Gson()

    private var adapter = NewChatAdapter()

    /**
     * Recolours and embolds the label of the option the user picked; a null view or one without a
     * context is left unchanged.
     */
    fun styleVoteText(view: TextView?, colorRes: Int) {
        view?.context?.let {
            view.setTextColor(ContextCompat.getColor(it, colorRes))
            CalligraphyUtils.applyFontToTextView(it, view, "fonts/play_bold.ttf")
        }
    }

    /**
     * Filled in onViewCreated with the first-team, second-team and draw buttons, which submitVote
     * disables and showNetworkError re-enables together.
     */
    private var buttons = ArrayList<TextView>(3)
    /**
     * Collects every vote seen by this fragment so that each write in showRateResult stores the
     * full set, not just the newest entry.
     */
    private var votes = HashSet<String>()

    /**
     * Runs progressRunnable on the main thread, since it updates views.
     */
    val handler = Handler(Looper.getMainLooper())

    lateinit var series: NewSeriesModel
    /**
     * Supplies the team icons for the share card; it stays null when the attaching context is not
     * a DrawableProvider, and the images are then set to null.
     */
    var host: DrawableProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawableProvider) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the MODEL argument the activity is closed instead, leaving series unset.
        arguments?.let { arg ->
            if (arg.containsKey(MODEL)) {
                series = requireNotNull(arg.getParcelable<NewSeriesModel>(MODEL)) { "model cannot be null" }
            } else {
                activity?.let {
                    ActivityCompat.finishAfterTransition(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order is first, second, draw, matching the three vote keys used in the click handlers
        // below.
        buttons = arrayListOf(binding.btnFirstTeam, binding.btnSecondTeam, binding.btnDrawTeam)
        binding.pbTimer.progressDrawable.setColorFilter(
            ContextCompat.getColor(view.context, R.color.colorActive),
            PorterDuff.Mode.SRC_IN
        )
        with(binding.rvChat) {
            layoutManager = LinearLayoutManager(context)
            setOnTouchListener(ConsumingTouchListener())
            itemAnimator = ChatItemAnimator()
            setHasFixedSize(true)
            adapter = this@MatchPreviewFragment2.adapter
        }

        series.chat.also {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }

        binding.btnFirstTeam.setOnClickListener {
            submitVote("TEAM1WIN")
        }

        binding.btnSecondTeam.setOnClickListener {
            submitVote("TEAM2WIN")
        }

        binding.btnDrawTeam.setOnClickListener {
            submitVote("DRAW")
        }

        binding.btnFirstTeam.text = series.firstTeam?.name
        binding.btnSecondTeam.text = series.secondTeam?.name
        // Gives each button whose background is a GradientDrawable a 1 dp outline in the inactive
        // colour.
        buttons.forEach {
            (it?.background as? GradientDrawable)?.apply {
                setStroke(it.context.dpToPx(1), it.context.resolveColor(R.attr.colorInactive))
            }
        }

        // Only BO2 series offer a draw, so the draw button is hidden for every other type.
        binding.btnDrawTeam.visibility =
            if (series.type == SeriesType.BO2) {
                View.VISIBLE
            } else View.GONE

        // Matches by substring on the raw JSON, so any stored entry whose text contains the series
        // id counts.
        val matchesResult = vote
            .filter {
                it.contains(series.id)
            }

        // Only the first stored vote for this series is applied
        val hasVoteResult = matchesResult.any { resultStr ->
            try {
                // Entries are parsed as VoteResultModel; TEAM1WIN and DRAW pick their own labels,
                // and any other result highlights the second-team label.
                val res = gson.fromJson(resultStr, VoteResultModel::class.java)
                val result = res.result

                when (result) {
                    "TEAM1WIN" -> {
                        styleVoteText(
                            binding.txtFirstVote,
                            binding.txtFirstVote.context.resolveAttributeResourceId(android.R.attr.textColor)
                        )
                    }
                    "DRAW" -> {
                        styleVoteText(
                            binding.txtMiddleVote,
                            binding.txtMiddleVote.context.resolveAttributeResourceId(android.R.attr.textColor)
                        )
                    }
                    else -> {
                        styleVoteText(
                            binding.txtSecondVote,
                            binding.txtMiddleVote.context.resolveAttributeResourceId(android.R.attr.textColor)
                        )
                    }
                }
            } catch (e: JsonSyntaxException) {
                recordException(e)
                Logger.apply {
                    tag("AppError")
                    e(Log.getStackTraceString(e))
                }
            }
            // Returning true after the try/catch means an entry that fails to parse still counts
            // as a cast vote and hides the buttons.
            return@any true
        }

        // A stored vote skips voting and shows the bars. A series missing either team id hides the
        // voting container. Both remaining cases only start the timer.
        if (hasVoteResult) {
            binding.ltVote.visibility = View.GONE
            binding.ltResult.visibility = View.VISIBLE
            bindSeries(series)
        } else if (series.firstTeam?.id.orEmpty().isEmpty() ||
            series.secondTeam?.id.orEmpty().isEmpty()
        ) {
            binding.ltVoteContainer.visibility = View.GONE
            handler.post(progressRunnable)
        } else {
            handler.post(progressRunnable)
        }

        // The ad unit id comes from app settings; the banner view is made visible only once an ad
        // loads, and every other event is ignored.
        val settings = App.instance.settingsHolder
        val adUnitId = settings.format300x250Id
        binding.mvBanner.setAdUnitId(adUnitId)
        binding.mvBanner.setAdSize(AdSize.BANNER_320x50)
        binding.mvBanner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                binding.mvBanner.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) {}

            override fun onAdClicked() {}

            override fun onLeftApplication() {}

            override fun onReturnedToApplication() {}

            override fun onImpression(impressionData: ImpressionData?) {}

        })
        val adRequest = AdRequest.Builder()
            .build()
        binding.mvBanner.loadAd(adRequest)
    }

    override fun showNetworkError() {
        // Re-enables the buttons that submitVote disabled, so a failed request can be retried.
        buttons.forEach { it?.isClickable = true }
    }

    override fun showError() {
        showToast(R.string.inner_error)
    }

    /**
     * The userMatchResult counts are first-team, draw and second-team in that order, as
     * showRateResult increments them; each percentage call puts the counted option first.
     */
    private fun updateVoteBars(series: NewSeriesModel?) {
        val firstVote =
            AppUtils.calculatePercent(series?.userMatchResult?.first, series?.userMatchResult?.third, series?.userMatchResult?.second)
        val drawVote =
            AppUtils.calculatePercent(series?.userMatchResult?.second, series?.userMatchResult?.third, series?.userMatchResult?.first)
        // Derived as the remainder so the three parts always sum to 100; for example first 40 and
        // draw 25 give 35.
        val secondVote = 100 - firstVote - drawVote
        binding.sbVote.setValues(firstVote, drawVote, secondVote)
        // An option with zero percent has its label hidden, which the middle-label placement below
        // checks.
        if (firstVote > 0) {
            binding.txtFirstVote.visibility = View.VISIBLE
            binding.txtFirstVote.text = getString(R.string.percent, firstVote.toString())
        } else binding.txtFirstVote.visibility = View.GONE
        if (secondVote > 0) {
            binding.txtSecondVote.visibility = View.VISIBLE
            binding.txtSecondVote.text = getString(R.string.percent, secondVote.toString())
        } else binding.txtSecondVote.visibility = View.GONE
        if (drawVote > 0) {
            binding.txtMiddleVote.text = getString(R.string.percent, drawVote.toString())
            // The bar's segment positions are known only after layout, so placement waits for a
            // global layout pass in which sbVote reports itself measured, then removes the
            // listener so it runs once.
            binding.sbVote.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.sbVote.isMeasured) {
                        binding.sbVote.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Width of the draw segment in pixels. When positive, the label is
                        // stretched to that width and moved to the segment start so its centred
                        // text sits over the draw part.
                        val w = (binding.sbVote.xEndPos - binding.sbVote.xStartPos).toInt()
                        if (w > 0) {
                            binding.txtMiddleVote.layoutParams =
                                FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                            binding.txtMiddleVote.gravity = Gravity.CENTER
                            binding.txtMiddleVote.x = binding.sbVote.xStartPos
                        } else if (binding.txtFirstVote.visibility != View.VISIBLE) {
                            binding.txtMiddleVote.gravity = Gravity.START
                        } else if (binding.txtSecondVote.visibility != View.VISIBLE) {
                            binding.txtMiddleVote.gravity = Gravity.END
                        }
                        // The draw label is shown here, whichever placement was applied, because
                        // drawVote was above zero.
                        binding.txtMiddleVote.visibility = View.VISIBLE
                    }
                }
            })
        } else binding.txtMiddleVote.visibility = View.GONE
    }

    /**
     * Restarts the timer from zero, then, for a non-null series, redraws the bars and replaces the
     * chat items. The clear and insert are notified separately so the item animator can run.
     */
    fun bindSeries(series: NewSeriesModel?) {
        binding.pbTimer.progress = 0
        handler.post(progressRunnable)
        if (series != null) {
            updateVoteBars(series)

            adapter.items.clear()
            adapter.notifyDataSetChanged()

            series.chat.also {
                adapter.items.addAll(it)
                adapter.notifyItemRangeInserted(0, adapter.items.size)
            }
        }
    }

    /**
     * Adds one step every 10 ms and stops when progress reaches exactly 750, about 7.5 seconds
     * from zero.
     */
    val progressRunnable = object : Runnable {
        override fun run() {
            binding.pbTimer.progress += 1
            if (binding.pbTimer.progress == 750) {
                handler.removeCallbacks(this)
            } else {
                handler.postDelayed(this, 10)
            }
        }
    }

    /**
     * Called by the presenter after rateByName; id is the series id that was sent and result the
     * chosen vote key.
     */
    override fun showRateResult(id: String, model: ResultModel, result: String?) {
        App.instance.analyticsTracker.logEvent("game/vote", series.id, "game/${series.id}/preview")

        // Merges the stored set first, so votes made earlier or on other screens are not lost when
        // the set is rewritten.
        votes.addAll(vote)
        votes.add(gson.toJson(VoteResultModel(id, result.orEmpty())))
        vote = votes
        // The share card is built and shared only when the server result flag is set and the
        // fragment is still attached to an activity.
        if (model.result) {
            activity?.let {
                val isFirstTeamWin = result == "TEAM1WIN"
                val firstIcon = host?.startIcon
                val secondIcon = host?.endIcon
                val shareBinding = ShareResultBinding.inflate(LayoutInflater.from(it))
                shareBinding.txtDate.text = AppUtils.formatDateTime(series.start)
                // A draw shows a draw title naming both teams; otherwise the winner is the chosen
                // team and the description names its opponent.
                if (series.type == SeriesType.BO2 && result == "DRAW") {
                    shareBinding.txtWinner.text =
                        shareBinding.root.context.getString(R.string.share_chose_result_draw)
                    shareBinding.txtDescription.text = shareBinding.root.context.getString(
                        R.string.share_team,
                        series.firstTeam?.name,
                        series.secondTeam?.name
                    )
                } else if (isFirstTeamWin) {
                    shareBinding.txtWinner.text = series.firstTeam?.name
                    shareBinding.txtDescription.text =
                        shareBinding.root.context.getString(R.string.share_will_win, series.secondTeam?.name)
                } else {
                    shareBinding.txtWinner.text = series.secondTeam?.name
                    shareBinding.txtDescription.text =
                        shareBinding.root.context.getString(R.string.share_will_win, series.firstTeam?.name)
                }
                shareBinding.txtLeague.text = series.leagueName
                shareBinding.txtType.text = AppUtils.seriesTypeLabel(series.type)
                shareBinding.imgFirstTeam.setImageDrawable(firstIcon)
                shareBinding.imgSecondTeam.setImageDrawable(secondIcon)
                ShareHelper.share(shareBinding.root, this)

                // Fades the result layout in after the voting layout was faded out in submitVote.
                binding.ltResult.apply {
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_down)
                    animation.setAnimationListener(ShowViewOnAnimationEnd(this))
                    startAnimation(animation)
                }
            }
        }

        // Mirrors the stored-vote styling in onViewCreated and adds this vote to the local count
        // for the chosen option, so the bars include it without a reload.
        if (result == "TEAM1WIN") {
            styleVoteText(
                binding.txtFirstVote,
                binding.txtFirstVote.context.resolveAttributeResourceId(android.R.attr.textColor)
            )
            series.userMatchResult?.let { it.first = (it.first as Int) + 1 }
        } else if (result == "DRAW") {
            styleVoteText(
                binding.txtMiddleVote,
                binding.txtMiddleVote.context.resolveAttributeResourceId(android.R.attr.textColor)
            )
            series.userMatchResult?.let { it.second = (it.second as Int) + 1 }
        } else {
            styleVoteText(
                binding.txtSecondVote,
                binding.txtSecondVote.context.resolveAttributeResourceId(android.R.attr.textColor)
            )
            series.userMatchResult?.let { it.third = (it.third as Int) + 1 }
        }

        // Recomputes the percentages from the counts just incremented.
        updateVoteBars(series)
    }

    override fun onError(throwable: Throwable) {}

    /**
     * Buttons stay unclickable until showNetworkError, which blocks duplicate submissions while
     * the request is pending.
     */
    fun submitVote(voteId: String) {
        buttons.forEach {
            it?.isClickable = false
        }
        // The voting layout is hidden when its fade-out ends; showRateResult later fades the
        // results in.
        binding.ltVote.apply {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_down)
            animation.setAnimationListener(HideViewOnAnimationEnd(this))
            startAnimation(animation)
        }
        // The presenter reports back through showRateResult, showNetworkError or showError.
        presenter.rateByName(series.id, voteId)
    }

    /**
     * Tints the indeterminate spinner with the active colour only while an activity is attached;
     * the spinner is shown either way.
     */
    override fun showLoading() {
        binding.imgProgress.visibility = View.VISIBLE
        activity?.let {
            binding.imgProgress.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(it, R.color.colorActive),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun hideLoading() {
        binding.imgProgress.visibility = View.GONE
    }

    override fun onComplete() {}

    companion object {
        /**
         * Argument key under which onCreate expects the parcelable series.
         */
        const val MODEL = "model"
    }
}
