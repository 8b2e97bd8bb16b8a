/*
 * Shows a series preview where the user picks the first team, the second team or, for BO2 series,
 * a draw, next to the series chat, a timer bar and a banner ad. onCreate must load the SeriesModel
 * from the arguments before onViewCreated, which fills the view from it and looks in the stored
 * vote set for an earlier pick on this series. With a stored pick, the result bars appear at once.
 * Otherwise submitVote hides the buttons and hands the pick to the presenter, whose outcome comes
 * back through the VoteView callbacks. showRateResult then saves the pick as JSON, may open a
 * share card, bumps the matching counter and redraws the bars through updateVoteBars.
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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.VotePresenter
import id.IntPreference
import id.SetSerializer
import id.StringSerializer
import app.rx.ReactiveFactory
import app.view.VoteView
import app.model.ResultModel
import app.model.VoteResultModel
import app.adapters.ChatListAdapter
import androidx.recyclerview.widget.DefaultItemAnimator as ChatItemAnimator
import timber.log.Timber
import app.common.AppUtils
import app.common.ShareHelper
import app.utils.AppUtils.Companion.dpToPx
import app.common.resolveColor
import app.common.resolveAttributeResourceId
import app.common.recordException
import ui.feedback.DrawableProvider
import ui.feedback.ResultCallbacks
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
import cyber.ru.series.SeriesModel
import cyber.ru.series.SeriesType
import io.github.inflationx.calligraphy3.CalligraphyUtils
import ru.cyber.R

class MatchPreviewFragment : BaseFragment(R.layout.fragment_preview_match),
  VoteView, ResultCallbacks {

  /**
   * Set only when the attached context implements DrawableProvider; otherwise it stays null and
   * the share card gets null start and end icons.
   */
  private var host: DrawableProvider? = null

  /**
   * When the view is destroyed, the pending timer tick is removed and the banner destroyed, so
   * progressRunnable never runs against a binding that no longer exists.
   */
  val binding: FragmentPreviewMatchBinding by viewBinding(FragmentPreviewMatchBinding::bind, onViewDestroyed = {
    handler.removeCallbacks(progressRunnable)
    it.mvBanner.destroy()
  })

  // Votes are kept as JSON entries in a preference set
  private var vote by IntPreference("vote", hashSetOf<String>(), SetSerializer, StringSerializer)

  /**
   * Built on first use, which is the first submitVote; the fragment is passed both as the view and
   * as the result callbacks.
   */
  private val voteController by lazy { VotePresenter(ReactiveFactory(), this, this) }

  private val gson = Gson()

  private val chatAdapter = ChatListAdapter()

  /**
   * Filled in onViewCreated in the order first, second, draw; submitVote and showNetworkError
   * switch clickability on all of them together.
   */
  private var voteButtons: ArrayList<TextView?> = ArrayList(3)

  /**
   * Scratch set for showRateResult: the stored votes and the new entry are gathered here and then
   * written back to the preference as a whole, so identical JSON strings collapse into one entry.
   */
  private val voteEntries = hashSetOf<String>()

  /**
   * Assigned only in onCreate when the arguments carry "model"; every later method reads it.
   */
  private lateinit var series: SeriesModel

  val handler = Handler(Looper.getMainLooper())

  /**
   * Advances the timer bar one step every 10 ms and stops on reaching exactly 750, so a run from 0
   * takes about 750 × 10 ms = 7.5 s plus handler latency.
   */
  val progressRunnable = object : Runnable {
    override fun run() {
      binding.pbTimer.progress += 1
      // The stop test checks for equality, which is why bindSeries resets progress to 0 before
      // posting this again.
      if (binding.pbTimer.progress == 750) {
        handler.removeCallbacks(this)
      } else {
        handler.postDelayed(this, 10)
      }
    }
  }

  companion object {

  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is DrawableProvider) {
      host = context
    }
  }

  /**
   * A present "model" key holding null fails requireNotNull with "model cannot be null". A missing
   * key finishes the host activity with its exit transition, and with no arguments at all nothing
   * happens here.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      if (it.containsKey("model")) {
        series = requireNotNull(it.getParcelable<SeriesModel>("model")) { "model cannot be null" }
      } else {
        activity?.let { activity -> ActivityCompat.finishAfterTransition(activity) }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    voteButtons = arrayListOf(
      binding.btnFirstTeam,
      binding.btnSecondTeam,
      binding.btnDrawTeam
    )
    binding.pbTimer.progressDrawable.setColorFilter(
        ContextCompat.getColor(view.context, R.color.colorActive), PorterDuff.Mode.SRC_IN)
    with(binding.rvChat) {
      layoutManager = LinearLayoutManager(context)
      setOnTouchListener(ConsumeTouchListener())
      itemAnimator = ChatItemAnimator()
      setHasFixedSize(true)
      adapter = chatAdapter
    }
    // The chat starts with the series' own messages; bindSeries later replaces them.
    chatAdapter.items.addAll(series.chat)
    chatAdapter.notifyItemRangeInserted(0, chatAdapter.items.size)
    binding.btnFirstTeam.setOnClickListener { submitVote("first") }
    binding.btnSecondTeam.setOnClickListener { submitVote("second") }
    binding.btnDrawTeam.setOnClickListener { submitVote("draw") }
    binding.btnFirstTeam.text = series.firstTeam?.name
    binding.btnSecondTeam.text = series.secondTeam?.name
    // Only GradientDrawable backgrounds get the 1 dp outline in the inactive colour; any other
    // background is left as it is.
    voteButtons.forEach { button ->
      val background = button?.background
      if (button != null && background is GradientDrawable) {
        background.setStroke(button.context.dpToPx(1),
            button.context.resolveColor(R.attr.colorInactive))
      }
    }
    binding.btnDrawTeam.isGone = series.type != SeriesType.BO2

    // A team counts as missing when it is null or has id 0. This matters only when no vote is
    // stored, where it hides the whole voting block.
    val teamsAreMissing = series.firstTeam == null || series.secondTeam == null ||
        series.firstTeam?.id == 0 || series.secondTeam?.id == 0
    // Only the first stored vote for this series is restored
    val hasVote = vote.filter { it.contains("\"${series.id}\"") }.any {
      try {
        val voteModel = gson.fromJson(it, VoteResultModel::class.java)
        // The saved pick decides which label gets the theme text colour and bold font: "first" the
        // first label, "draw" the middle one, anything else the second.
        when(voteModel.result) {
          "first" -> {
            binding.txtFirstVote.styleVoteLabel(binding.txtFirstVote.context
                .resolveAttributeResourceId(android.R.attr.textColor))
          }
          "draw" -> {
            binding.txtMiddleVote.styleVoteLabel(binding.txtMiddleVote.context
                .resolveAttributeResourceId(android.R.attr.textColor))
          }
          else -> {
            binding.txtSecondVote.styleVoteLabel(binding.txtMiddleVote.context
                .resolveAttributeResourceId(android.R.attr.textColor))
          }
        }
      } catch (e: JsonSyntaxException) {
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
      }
      true
    }
    // With a vote, the buttons are hidden and results shown through bindSeries, which also starts
    // the timer; without one, only the timer starts.
    if (hasVote) {
      binding.ltVote.isGone = true
      binding.ltResult.isVisible = true
      bindSeries(series)
    } else {
      if (teamsAreMissing) {
        binding.ltVoteContainer.isGone = true
      }
      handler.post(progressRunnable)
    }

    val cfg = App.instance.settingsHolder
    binding.mvBanner.setAdUnitId(cfg.format300x250Id)
    binding.mvBanner.setAdSize(AdSize.BANNER_320x50)
    // Only onAdLoaded changes the banner's visibility; the other callbacks do nothing.
    binding.mvBanner.setBannerAdEventListener(object: BannerAdEventListener {
      override fun onAdLoaded() {
        binding.mvBanner.isVisible = true
      }
      override fun onAdFailedToLoad(adRequestError: AdRequestError) {

      }

      override fun onAdClicked() {

      }
      override fun onLeftApplication() {

      }
      override fun onReturnedToApplication() {

      }
      override fun onImpression(impressionData: ImpressionData?) {

      }
    })
    binding.mvBanner.loadAd(AdRequest.Builder().build())
  }

  /**
   * Restarts the timer from 0. For a non-null model it then redraws the bars and swaps the chat,
   * clearing and notifying first and then inserting the new items as one range; with a null model
   * only the timer restarts.
   */
  fun bindSeries(seriesModel: SeriesModel?) {
    binding.pbTimer.progress = 0
    handler.post(progressRunnable)
    seriesModel?.let {
      updateVoteBars(it)
      chatAdapter.items.clear()
      chatAdapter.notifyDataSetChanged()
      chatAdapter.items.addAll(it.chat)
      chatAdapter.notifyItemRangeInserted(0, chatAdapter.items.size)
    }
  }

  /**
   * calculatePercent gets the counters in rotated order: the first share leads with secondCount,
   * the middle share with thirdCount, both with fourthCount in between. The last share is whatever
   * is left of 100, so 40 and 35 leave 25. txtFirstVote shows the first share, txtMiddleVote the
   * second computed share and txtSecondVote the remainder, each hidden when its share is 0 or
   * less.
   */
  fun updateVoteBars(series: SeriesModel?) {
    val winOne = AppUtils.calculatePercent(series?.userMatchResult?.secondCount,
        series?.userMatchResult?.fourthCount,
        series?.userMatchResult?.thirdCount)
    val winTwo = AppUtils.calculatePercent(series?.userMatchResult?.thirdCount,
        series?.userMatchResult?.fourthCount, series?.userMatchResult?.secondCount)
    val draw = ((100 - winOne) - winTwo)
    binding.sbVote.setValues(winOne, winTwo, draw)
    if (winOne > 0) {
      binding.txtFirstVote.isVisible = true
      binding.txtFirstVote.text = getString(R.string.percent, winOne.toString())
    } else {
      binding.txtFirstVote.isGone = true
    }
    if (draw > 0) {
      binding.txtSecondVote.isVisible = true
      binding.txtSecondVote.text = getString(R.string.percent, draw.toString())
    } else {
      binding.txtSecondVote.isGone = true
    }
    if (winTwo > 0) {
      binding.txtMiddleVote.text = getString(R.string.percent, winTwo.toString())
      // The middle label can only be placed once the bar has computed its segment positions
      binding.sbVote.viewTreeObserver.addOnGlobalLayoutListener(
          object: ViewTreeObserver.OnGlobalLayoutListener {
            // The listener stays registered across layout passes until the bar reports isMeasured,
            // then removes itself so the placement runs once.
            override fun onGlobalLayout() {
              if (binding.sbVote.isMeasured) {
                binding.sbVote.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Width of the middle segment in pixels. When it is positive, the label is
                // stretched over the segment and moved to its start x. Otherwise the label goes to
                // the start if the first label is hidden or to the end if the second is hidden,
                // and with both visible its gravity stays as it was.
                val width = (binding.sbVote.xEndPos - binding.sbVote.xStartPos).toInt()
                if (width > 0) {
                  binding.txtMiddleVote.layoutParams = FrameLayout.LayoutParams(width,
                      ViewGroup.LayoutParams.WRAP_CONTENT)
                  binding.txtMiddleVote.gravity = Gravity.CENTER
                  binding.txtMiddleVote.setX(binding.sbVote.xStartPos)
                } else if (!binding.txtFirstVote.isVisible) {
                  binding.txtMiddleVote.gravity = Gravity.START
                } else if (!binding.txtSecondVote.isVisible) {
                  binding.txtMiddleVote.gravity = Gravity.END
                }
                binding.txtMiddleVote.isVisible = true
              }
            }
          })
    } else {
      binding.txtMiddleVote.isGone = true
    }
  }

  /**
   * All three buttons stop taking clicks at once, so a second pick cannot be sent while this one
   * is pending; only showNetworkError turns them back on. The vote block starts fading out before
   * the presenter call, whatever its result.
   */
  fun submitVote(vote: String) {
    voteButtons.forEach { it?.isClickable = false }
    val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_down)
    animation.setAnimationListener(HideOnEndListener(binding.ltVote))
    binding.ltVote.startAnimation(animation)
    voteController.rateById(series.id, vote)
  }

  /**
   * The progress indicator is shown even when detached; the tint is applied only while an activity
   * is attached.
   */
  override fun showLoading() {
    binding.imgProgress.isVisible = true
    val context = activity ?: return
    binding.imgProgress.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context,
        R.color.colorActive), PorterDuff.Mode.SRC_IN)
  }

  override fun hideLoading() {
    binding.imgProgress.isGone = true
  }

  override fun showError() {
    showToast(R.string.inner_error)
  }

  override fun onError(error: Throwable) {

  }

  override fun onComplete() {

  }

  /**
   * Restores the buttons so the user can vote again after a network failure.
   */
  override fun showNetworkError() {
    voteButtons.forEach { it?.isClickable = true }
  }

  /**
   * Logs the vote, then merges the stored set with a new entry built from matchId and value (""
   * when value is null) and saves it. The share card and the results fade-in happen only when
   * resultModel.result is true and an activity is attached.
   */
  override fun showRateResult(matchId: String, resultModel: ResultModel, value: String?) {
    App.instance.analyticsTracker.logEvent("game/vote",
        series.id.toString(),
        "game/" + series.id + "/preview")
    voteEntries.addAll(vote)
    voteEntries.add(gson.toJson(VoteResultModel(matchId, value.orEmpty())))
    vote = voteEntries
    if (resultModel.result) {
      activity?.let {
        // The card gets the series start date, league name, series type label and the host's
        // icons; ShareHelper receives the inflated root together with this fragment.
        ShareHelper.share(ShareResultBinding.inflate(LayoutInflater.from(it)).also { binding ->
          binding.date.text = AppUtils.formatDateTime(series.start)
          // For a draw pick the card shows the draw title with both team names. Otherwise it names
          // the chosen team and mentions the opponent.
          if (value == "draw") {
            binding.title.text = binding.root.context.getString(R.string.share_chose_result_draw)
            binding.message.text = binding.root.context.getString(R.string.share_team,
                series.firstTeam?.name, series.secondTeam?.name)
          } else {
            if (value == "first") {
              binding.title.text = series.firstTeam?.name
              binding.message.text = binding.root.context.getString(R.string.share_will_win,
                  series.secondTeam?.name)
            } else {
              binding.title.text = series.secondTeam?.name
              binding.message.text = binding.root.context.getString(R.string.share_will_win,
                  series.firstTeam?.name)
            }
          }
          binding.leagueName.text = series.leagueName
          binding.seriesType.text = AppUtils.seriesTypeLabel(series.type)
          binding.startIcon.setImageDrawable(host?.startIcon)
          binding.endIcon.setImageDrawable(host?.endIcon)
        }.root, this)
        val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_down)
        animation.setAnimationListener(ShowOnEndListener(binding.ltResult))
        binding.ltResult.startAnimation(animation)
      }
    }
    // "first" adds to secondCount, "draw" to thirdCount and any other value to fourthCount, the
    // counters that lead the first share, the middle share and the remainder in updateVoteBars, so
    // the bars show the new vote without reloading.
    when (value) {
      "first" -> {
        binding.txtFirstVote.styleVoteLabel(binding.txtFirstVote.context
            .resolveAttributeResourceId(android.R.attr.textColor))
        series.userMatchResult?.secondCount = series.userMatchResult?.secondCount?.plus(1) as Int
      }
      "draw" -> {
        binding.txtMiddleVote.styleVoteLabel(binding.txtMiddleVote.context
            .resolveAttributeResourceId(android.R.attr.textColor))
        series.userMatchResult?.thirdCount = series.userMatchResult?.thirdCount?.plus(1) as Int
      }
      else -> {
        binding.txtSecondVote.styleVoteLabel(binding.txtSecondVote.context
            .resolveAttributeResourceId(android.R.attr.textColor))
        series.userMatchResult?.fourthCount = series.userMatchResult?.fourthCount?.plus(1) as Int
      }
    }
    updateVoteBars(series)
  }

  /**
   * Does nothing for a null view or context. colorId here comes from resolving the theme's text
   * colour attribute, and the bold font is loaded from assets by path.
   */
  private fun TextView?.styleVoteLabel(@ColorRes colorId: Int) {
    this?.let {
      val context = it.context ?: return@let
      it.setTextColor(ContextCompat.getColor(context, colorId))
      CalligraphyUtils.applyFontToTextView(context, it, "fonts/play_bold.ttf")
    }
  }

}
