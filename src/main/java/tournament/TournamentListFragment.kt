/*
 * Shows a paged list of calendar items. onViewCreated builds a CalendarAdapter whose clicks open
 * activities, creates a TournamentPresenter and starts its pager. Swipe-to-refresh and load-more
 * both feed the pager through loadFrom. The presenter calls back into the TournamentView methods
 * here to toggle the status progress, spinner and footer and to submit items. When scrolling
 * stops, highlightPopups may show one-time hints, and onDestroyView releases the pager.
 */
package tournament

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TournamentActivity
import calendar.CalendarAdapter
import cyber.ru.calendar.CalendarListItem
import cyber.ru.databinding.FragmentTournamentListBinding
import cyber.ru.model.BaseModel
import cyber.ru.series.SeriesActivity
import cyber.ru.series.SeriesModel
import ru.cyber.R
import app.ui.FavoriteBaseFragment
import app.analytics.Route
import org.jetbrains.anko.intentFor
import app.utils.AppUtils.Companion.openUrl
import app.common.recordException
import app.extensions.showPopup
import app.popup.PopupContent
import calendar.child.ChildViewHolder
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * Subclasses only supply getFilterOptions, because every TournamentView method and both lifecycle
 * hooks are final here.
 */
abstract class TournamentListFragment : FavoriteBaseFragment(R.layout.fragment_tournament_list),
    TournamentView {
    /**
     * These three are assigned in onViewCreated, and touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CalendarAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var presenter: TournamentPresenter
    /**
     * Bound from the fragment's root view, so it is usable only while a view exists.
     */
    val binding: FragmentTournamentListBinding by viewBinding({ fragment: Fragment ->
        FragmentTournamentListBinding.bind(fragment.requireView())
    })
    /**
     * Scratch list handed to highlightPopups as temp. It is filled with candidate video positions
     * and cleared at the end of each pass that found any.
     */
    val pendingPositions = arrayListOf<Int>()


    final override fun showError() {
        // The retry action restarts the pager.
        binding.status.showState(2) { presenter.pager.state.start() }
    }

    final override fun showEmptyState() {
        // The retry action reloads with a null cursor, so the presenter adds no date or direction.
        binding.status.showState(1) { presenter.pager.state.loadFrom(null) }
    }

    fun screenName(): String = resolveScreenKey()

    /**
     * Picks the analytics key from the host activity's simple class name. With no host, or any
     * activity not listed, the key is an empty string.
     */
    fun resolveScreenKey(): String {
        return when (activity?.javaClass?.simpleName) {
            "MainActivity" -> Route.GAME_LIST.value
            "TeamActivity" -> "team/null/games"
            "PlayerActivity" -> "player/null/games"
            else -> ""
        }
    }

    /**
     * These are final, so every subclass shares both keys.
     */
    final override fun favoritesKey() = "series"

    final override fun subscriptionsKey() = "seriesById"

    /**
     * Ignores both arguments; it fills one of the adapter's holder-and-model callback slots.
     */
    object NoOpHolderModelAction : (ChildViewHolder, SeriesModel) -> Unit {
        override fun invoke(view: ChildViewHolder, item: SeriesModel) {}
    }

    /**
     * Reports the error through recordException, then logs its full stack trace. Timber.tag
     * applies only to the next log call, so the tag lands on the Timber.e line. It serves as the
     * error handler of the timezone subscription.
     */
    object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            recordException(error)
            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(error))
        }
    }

    /**
     * Shows the time view's popup for the item's live flag, with no dismiss callback.
     */
    object ReminderAction : (ChildViewHolder, SeriesModel) -> Unit {
        override fun invoke(view: ChildViewHolder, item: SeriesModel) {
            view.timeView.showPopup(item.isLive, null)
        }
    }

    /**
     * Ignores every string it receives; it fills the adapter's string-callback slot.
     */
    object NoOpStringConsumer : (String) -> Unit {
        override fun invoke(value: String) {}
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorActive)
        layoutManager = LinearLayoutManager(view.context)
        // Favorite ids are read once, when the adapter is built.
        adapter = CalendarAdapter(getFavoriteIds(),
            {
                // For load-more, logs an analytics event for this screen and then asks the pager
                // to load from the cursor the adapter supplies. presenter is read when the lambda
                // runs, so creating it after the adapter works.
                App.instance.analyticsTracker.logEvent("load_more", "", screenName())
                presenter.pager.state.loadFrom(it)
            },
            NoOpStringConsumer,
            {
                // Tag, series and preview clicks each open an activity, passing the tag id or the
                // model as an intent extra.
                startActivity(requireContext().intentFor<TournamentActivity>("tagId" to it))
            }, {
                startActivity(requireContext().intentFor<SeriesActivity>("model" to it))
            }, {
                startActivity(requireContext().intentFor<PreviewActivity>("model" to it))
            }, NoOpHolderModelAction, ReminderAction,
            { link -> requireContext().openUrl(link) })
        binding.rvTournament.layoutManager = layoutManager
        // The presenter keeps this fragment as its view and also keeps the subclass's filter map,
        // which it later writes into.
        presenter = TournamentPresenter(this, getFilterOptions())
        // Started before the adapter is attached. Item submission and the footer toggle that touch
        // the adapter run in posted runnables.
        presenter.pager.state.start()
        binding.rvTournament.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hints are tried only once scrolling settles, so the visible positions come from
                // a stable layout.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    highlightPopups(layoutManager, pendingPositions)
                }
            }
        })
        binding.fabRating.isVisible = false
        binding.fabUp.isVisible = false
        activeIconRes = R.drawable.ic_calendar_favorite_active
        inactiveIconRes = R.drawable.ic_btn_favorite_grey
        binding.rvTournament.adapter = adapter
        (binding.rvTournament.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Pull-to-refresh reloads with a null cursor.
        binding.swipeToRefresh.setOnRefreshListener { presenter.pager.state.loadFrom(null) }
        // Each String from the default service's subject becomes the adapter's timezone. The
        // subscription is tied to the fragment lifecycle, and its errors go to ErrorLogger.
        App.instance.defaultService.subject.ofType(String::class.java).compose(bindToLifecycle()).subscribe({
            adapter.timezone = it
        }, ErrorLogger)
    }

    /**
     * The presenter keeps the returned map and writes date and direction into it whenever it loads
     * with a cursor.
     */
    abstract fun getFilterOptions(): HashMap<String, String>

    // Shows the one-time live/highlight hint on the video series closest to the middle of the visible list.
    fun highlightPopups(manager: LinearLayoutManager, temp: ArrayList<Int>) {
        // Runs only while at least one of the live and highlight hints is still unseen.
        if (!AppPreferences.prefs.getBoolean("calendar_highlight_popup", false) || !AppPreferences.prefs.getBoolean(
                "calendar_live_popup",
                false
            )
        ) {
            val items = adapter.items
            // Checks strictly inside the visible range: first 4 and last 9 give positions 5 to 8.
            val indices = (manager.findFirstVisibleItemPosition() + 1 until manager.findLastVisibleItemPosition())
                .filter { (items[it] as CalendarListItem) is BaseModel }
            // Only positions of video series are appended to temp.
            indices.filter {
                val model = items[it] as CalendarListItem as? SeriesModel
                model != null && model.isVideo
            }.forEach {
                temp.add(it)
            }
            if (temp.isNotEmpty()) {
                // Middle of the visible range, rounding toward the last position: first 4 and last
                // 9 give 9 - 5/2 = 7.
                val videoPos =
                    manager.findLastVisibleItemPosition() - (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition()) / 2
                // Picks the candidate closest to the middle. With candidates 5 and 8 and a middle
                // of 7 the pick is 8; on a tie the earlier-added position wins.
                val videoIndex = temp.minByOrNull { abs(it - videoPos) } ?: 0
                val videoItem = items[videoIndex] as CalendarListItem as? SeriesModel
                if (videoItem != null && videoItem.isVideo) {
                    // The holder is null when the row isn't laid out, and then no hint is shown in
                    // this pass.
                    val holder = binding.rvTournament.findViewHolderForAdapterPosition(videoIndex)
                    if (holder is ChildViewHolder) {
                        val view = holder.timeView

                        // A live item can show only the live hint and any other item only the
                        // highlight hint. If the matching hint was already seen, nothing is shown.
                        if (videoItem.isLive) {
                            val seen = AppPreferences.prefs.getBoolean("calendar_live_popup", false)
                            if (!seen) {
                                // The flag is saved before the popup is shown, so this hint
                                // appears at most once even if the popup is never dismissed.
                                AppPreferences.prefs.edit().putBoolean("calendar_live_popup", true)
                                    .apply()
                                view.showPopup(videoItem.isLive, object : PopupContent {
                                    override fun onDismiss() {
                                        // Dismissal runs another pass, which may show the other
                                        // hint.
                                        highlightPopups(manager, temp)
                                    }
                                })
                            }
                        } else {
                            val seen =
                                AppPreferences.prefs.getBoolean("calendar_highlight_popup", false)
                            if (!seen) {
                                AppPreferences.prefs.edit().putBoolean("calendar_highlight_popup", true)
                                    .apply()
                                view.showPopup(videoItem.isLive, object : PopupContent {
                                    override fun onDismiss() {
                                        highlightPopups(manager, temp)
                                    }
                                })
                            }
                        }
                    }
                }
                // Cleared after each pass that found candidates, so positions don't pile up across
                // scrolls.
                temp.clear()
            }
        }
    }

    /**
     * Driven by the pager's loading state through PresenterViewBridge.showLoading.
     */
    final override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding.status.showProgress()
        } else {
            binding.status.hideProgress()
        }
    }

    final override fun setEmptyVisible(visible: Boolean) {
        // Posted to the swipe layout, which the bridge drives from the pager's refreshing state.
        binding.swipeToRefresh.post {
            binding.swipeToRefresh.isRefreshing = visible
        }
    }

    final override fun onDestroyView() {
        // Released before the base class tears down the view.
        presenter.pager.state.release()
        super.onDestroyView()
    }

    final override fun setProgressVisible(visible: Boolean) {
        // The footer is toggled in a posted runnable, like item submission.
        binding.rvTournament.post {
            adapter.setLoadingMore(visible)
        }
    }

    final override fun removeFavorite(type: String, image: ImageView, position: Int) {
        super.removeFavorite(type, image, position)
        // expandedIds holds positions as strings, and the row is then notified so its type is
        // rebound.
        adapter.expandedIds.remove(position.toString())
        adapter.notifyTypeChanged(position)
    }

    final override fun showTournaments(items: List<*>, visible: Boolean) {
        // Visibility changes at once, but the items are submitted later in a posted runnable. The
        // bridge passes the pager's isReload flag as this argument.
        binding.rvTournament.isVisible = visible
        binding.rvTournament.post {
            adapter.submitItems(items)
        }
    }

    final override fun addFavorite(type: String, image: ImageView, position: Int) {
        super.addFavorite(type, image, position)
        // Mirrors removeFavorite by adding the position and rebinding the row.
        adapter.expandedIds.add(position.toString())
        adapter.notifyTypeChanged(position)
    }

    companion object {
        /**
         * Turns the device's zone offset into fractional hours. For example, "+0530" parses to
         * 530, giving 530/100 = 5 plus 30/60 = 0.5, so the result is "5.5". "-0330" gives "-3.5"
         * because % keeps the sign, and whole-hour zones end in ".0".
         */
        @JvmStatic
        fun timezoneOffset(): String =
            SimpleDateFormat("Z", Locale.getDefault())
                .format(Calendar.getInstance(Locale.getDefault()).time)
                .toInt()
                .let { it / 100 + it % 100 / 60f }
                .toString()
    }
}
