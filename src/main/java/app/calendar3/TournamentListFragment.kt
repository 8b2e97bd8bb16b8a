/*
 * Shows a scrolling list of tournament calendar rows and acts as the CalendarView2 for a
 * CalendarPresenter, which pushes rows, loading and transition states, arrow visibility and scroll
 * targets back through the overridden view methods. The view is wired in onViewCreated: the ad
 * wrapper, layout manager, adapter, scroll listener, click and refresh listeners and the query
 * subscription are set up there before the presenter is asked to scroll to today. onDestroyView
 * later detaches the ad wrapper and clears the presenter's days. The adapter and presenter are
 * lazy fields of the fragment, so they outlive each view and are reused when the view is
 * recreated.
 */
package app.calendar3

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.ad.WPAdWrapper
import app.ui.FavoriteBaseFragment
import cyber.ru.databinding.FragmentTournamentListNewBinding
import app.analytics.Route
import app.common.recordException
import app.common.resolveAttributeResourceId
import ui.feedback.Direction
import timber.log.Timber
import ru.cyber.R
import java.lang.ref.WeakReference

class TournamentListFragment : FavoriteBaseFragment(R.layout.fragment_tournament_list_new), CalendarView2 {

    private val binding: FragmentTournamentListNewBinding by viewBinding(FragmentTournamentListNewBinding::bind)
    private lateinit var wpAdWrapper: WPAdWrapper
    private lateinit var manager: LinearLayoutManager

    /**
     * Created on first access with an empty linked set, each handler receiving this fragment; as a
     * fragment field it keeps its rows across view recreation while the binding changes.
     */
    val adapter by lazy {
        FavoritesAdapter(
            linkedSetOf(),
            OpenTournamentHandler(this),
            OpenSeriesHandler(this),
            OpenPreviewHandler(this),
            DayHolderBinder,
            LinkClickHandler(this),
            LoadMoreHandler(this)
        )
    }
    val presenter: CalendarPresenter by lazy { CalendarPresenter(this) }

    override fun favoritesKey(): String = "series"

    override fun subscriptionsKey(): String = "seriesById"

    override val route: String
        get() = Route.GAME_LIST.value

    /**
     * PREV shows the button at rotation 0 and NEXT turns it 180 degrees; a null direction leaves
     * the current rotation but still shows it.
     */
    override fun setArrowVisible(direction: Direction?, visible: Boolean) {
        if (visible) {
            when (direction) {
                Direction.PREV -> binding.fabUp.rotation = 0.0f
                Direction.NEXT -> binding.fabUp.rotation = 180.0f
                else -> {}
            }

            binding.fabUp.show()
        } else {
            binding.fabUp.hide()
        }
    }

    /**
     * Removes the observer added in onViewCreated, so wpAdWrapper must already be initialized; the
     * presenter's days are cleared only after super returns.
     */
    override fun onDestroyView() {
        lifecycle.removeObserver(wpAdWrapper)
        super.onDestroyView()
        presenter.clearDays()
    }

    override fun showItems(list: List<Any>) {
        adapter.updateItems(list)
    }

    override fun setLoading(direction: Direction?, visible: Boolean) {
        if (visible) {
            // With rows already loaded, state 2 is shown with a retry listener for this direction;
            // on an empty list, state 1 is shown instead.
            if (adapter.itemCount > 0) {
                binding.statusLayout.showState(2, RetryClickListener(this, direction))
            } else {
                binding.statusLayout.showState(1, FragmentClickListener(this, 1))
            }
        } else {
            binding.statusLayout.hideState()
        }
    }

    override fun setTransitioning(direction: Direction, visible: Boolean) {
        val loadedItems = adapter.items

        // An empty list uses the status layout's progress; otherwise the top or bottom row spinner
        // is toggled, unless swipe-to-refresh is already showing its own indicator.
        if (loadedItems.isNullOrEmpty()) {
            if (visible) {
                binding.statusLayout.showProgress()
            } else {
                binding.statusLayout.hideProgress()
            }
        } else if (!binding.swipeToRefresh.isRefreshing) {
            when (direction) {
                Direction.PREV -> adapter.setTopLoading(visible)
                Direction.NEXT -> adapter.setBottomLoading(visible)
                else -> {}
            }
        }

        // Hiding always stops the swipe-refresh indicator, whichever branch ran above.
        if (!visible) {
            binding.swipeToRefresh.setRefreshing(visible)
        }
    }

    override fun scrollToPosition(position: Int) {
        binding.tournamentList.stopScroll()
        manager.scrollToPositionWithOffset(position, 0)
    }

    override fun setArrowLabels(visible: Boolean, direction: Direction?, label: String?) {
        when (direction) {
            Direction.PREV -> {
                if (visible) {
                    adapter.items.add(0, LoadingItem(label.orEmpty(), direction))

                    adapter.notifyItemInserted(0)
                } else {
                    // Removal looks for the first LoadingItem but notifies position 0, matching
                    // where the PREV branch inserts it.
                    val oldItem = adapter.items.firstOrNull { it is LoadingItem } ?: return

                    adapter.items.remove(oldItem)
                    adapter.notifyItemRemoved(0)
                }
            }
            Direction.NEXT -> {
                if (visible) {
                    adapter.items.add(LoadingItem(label.orEmpty(), direction))

                    adapter.notifyItemInserted(adapter.items.lastIndex)
                } else {
                    // lastIndex is read before removal so the notification targets the old last
                    // row, e.g. 10 rows give lastIndex 9 and notifyItemRemoved(9).
                    val listSize = adapter.items.lastIndex
                    val oldItem = adapter.items.findLast { it is LoadingItem } ?: return

                    adapter.items.remove(oldItem)
                    adapter.notifyItemRemoved(listSize)
                }
            }
            else -> { }
        }
    }

    override fun addFavorite(type: String, image: ImageView, position: Int) {
        super.addFavorite(type, image, position)
    }

    override fun removeFavorite(type: String, image: ImageView, position: Int) {
        super.removeFavorite(type, image, position)
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter to refresh on every resume, including returns from the background.
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.hideAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad callback ignores the index and passes only the id and the ad on to the presenter.
        wpAdWrapper = WPAdWrapper(App.instance.settingsHolder.nativeAdsMiniId, WeakReference(binding.tournamentList)) { id, index, ad ->
            presenter.showAd(id, ad)
        }

        lifecycle.addObserver(wpAdWrapper)
        requireContext()

        // The layout manager must exist before the scroll listener below runs, because that
        // listener reads the visible positions from it.
        manager = LinearLayoutManager(requireContext())

        binding.tournamentList.layoutManager = manager
        binding.tournamentList.adapter = adapter
        binding.tournamentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // On each scroll the presenter gets its own current position plus the first and
                // last visible positions, which are RecyclerView.NO_POSITION (-1) when nothing is
                // visible.
                val topDate = presenter.getCurrentPosition()
                val start = manager.findFirstVisibleItemPosition()
                val end = manager.findLastVisibleItemPosition()

                presenter.selectDate(topDate, start, end)
            }
        })

        binding.fabUp.setOnClickListener(FragmentClickListener(this, 0))
        binding.fabRating.setOnClickListener(RatingClickListener(this))
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorActive)
        binding.swipeToRefresh.setProgressBackgroundColor(view.context.resolveAttributeResourceId(R.attr.colorPrimary))
        binding.swipeToRefresh.setOnRefreshListener(RefreshListener(this))

        // bindToLifecycle ties the subscription to this fragment's lifecycle; errors are recorded,
        // then logged under the "AppError" tag, which Timber applies only to the next log call.
        App.instance.defaultService.subject.compose(bindToLifecycle()).subscribe(QueryChangeListener(this), { error ->
            error.recordException()

            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(error))
        })

        // Runs last, after the adapter and scroll listener are attached, so the initial scroll is
        // handled by this view.
        presenter.scrollToToday()
        wpAdWrapper.observeScroll()
    }
}
