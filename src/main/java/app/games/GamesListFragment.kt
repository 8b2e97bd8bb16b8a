/*
 * Shows a paged, pull-to-refresh list of games chosen by the filter each subclass returns from
 * createFilter. A GamesPresenterImpl does the loading and calls back into this fragment with
 * items, loading and empty states, errors and a position to scroll to. Loads start in
 * onViewCreated, on refresh, on retry clicks, from an adapter callback and when a Boolean relay
 * reports true. Ads from WPAdWrapper go to the presenter. Loads are cancelled when the view goes,
 * and the presenter is detached when the fragment is destroyed.
 */
package app.games

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.FavoriteBaseFragment
import app.calendar3.FavoritesAdapter
import ui.feedback.Direction
import ui.feedback.LoadMoreScrollListener
import tournament.TournamentAdapterListener
import app.utils.AppUtils.Companion.openUrl
import app.common.recordException
import app.common.resolveColor
import app.common.resolveAttributeResourceId
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.ad.WPAdWrapper
import cyber.ru.databinding.FragmentTournamentListNewBinding
import cyber.ru.series.NewSeriesActivity
import org.jetbrains.anko.intentFor
import ru.cyber.R
import timber.log.Timber
import java.lang.ref.WeakReference

abstract class GamesListFragment : FavoriteBaseFragment(R.layout.fragment_tournament_list_new),
    gameview.Game4View,
    TournamentAdapterListener {

    private val binding: FragmentTournamentListNewBinding by viewBinding(FragmentTournamentListNewBinding::bind)

    private lateinit var manager: LinearLayoutManager

    private lateinit var wpAdWrapper: WPAdWrapper

    protected abstract fun createFilter(): CalendarTypeFilter

    /**
     * Built on first use, after onCreate has run, so createFilter sees the arguments subclasses
     * read there; the presenter then outlives any recreated view.
     */
    val presenter: GamesPresenter by lazy { GamesPresenterImpl(this, createFilter()) }


    private val adapter: FavoritesAdapter by lazy {
        FavoritesAdapter(
            linkedSetOf(),
            { id ->
                startActivity(
                    requireContext().intentFor<NewTournamentActivity>(
                        "leagueId" to id
                    )
                )
            },
            {
                startActivity(requireContext().intentFor<NewSeriesActivity>("id" to it.id))
            },
            {
                startActivity(
                    requireContext().intentFor<NewPreviewActivity>(
                        "id" to it.id
                    )
                )
            },
            { _, _ -> },
            { url ->
                requireContext().openUrl(url)
            },
            { presenter.loadPreviousPage() }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabRating.visibility = View.GONE
        binding.fabUp.visibility = View.GONE

        val unitId = App.instance.settingsHolder.nativeAdsMiniId
        wpAdWrapper = WPAdWrapper(unitId, WeakReference(binding.tournamentList)) { id, _, ad ->
            presenter.addAd(id, ad)
        }
        // Removed in onDestroyView, so the wrapper of a destroyed view does not stay registered
        // when a new view adds its own.
        lifecycle.addObserver(wpAdWrapper)
        manager = LinearLayoutManager(requireContext())
        binding.tournamentList.layoutManager = manager
        binding.tournamentList.adapter = adapter
        binding.tournamentList.addOnScrollListener(
            LoadMoreListener(
                manager
            )
        )
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorActive)

        binding.swipeToRefresh.setProgressBackgroundColor(
            view.context.resolveAttributeResourceId(
                R.attr.colorPrimary
            )
        )
        binding.swipeToRefresh.setOnRefreshListener {
            presenter.loadFirstPage()
        }
        // javaObjectType is the boxed java.lang.Boolean that the relay's values have;
        // Boolean::class.java is the primitive class and would match nothing. True reloads the
        // first page, while false cancels loads and empties the list.
        App.instance.defaultService.subject.ofType(Boolean::class.javaObjectType)
            .compose(bindToLifecycle())
            .subscribe({ isComplete ->
                if (isComplete) {
                    startObservingFavorites()
                } else {
                    unsubscribeFromUpdates()
                    adapter.updateItems(emptyList())
                }
            }, { error ->
                error.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(error))
            })
        presenter.loadFirstPage()
        wpAdWrapper.observeScroll()
    }

    /**
     * The empty layout is inflated into statusLayout once and kept in emptyView, so a non-empty
     * result before that has nothing to hide; visibility is set only when it changes.
     */
    override fun onLoadingStateChanged(isEmpty: Boolean) {
        with(binding.statusLayout) {
            if (isEmpty) {
                if (emptyView == null) {
                    addView(
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_mathes_empty, null, false)
                            .also { emptyView = it })
                }
                if (emptyView?.visibility != View.VISIBLE) {
                    emptyView?.visibility = View.VISIBLE
                }
            } else {
                if (emptyView?.visibility != View.GONE) {
                    emptyView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Direction? and Direction erase to the same JVM type, so this overload and the override below
     * need distinct JVM names. Each presenter load calls it with null and false to clear the error
     * state.
     */
    @JvmName("onFavoriteToggledOrNull")
    fun onFavoriteToggled(direction: Direction?, isError: Boolean) {
        if (isError) {
            // With items shown, the click reloads the previous page only when a direction was
            // given; with no items, it retries the first page.
            if (adapter.itemCount > 0) {
                binding.statusLayout.showContent(
                    2,
                    View.OnClickListener { _ -> direction?.let { presenter.loadPreviousPage() } }
                )
            } else {
                binding.statusLayout.showContent(1, View.OnClickListener {
                    presenter.loadFirstPage()
                })
            }
        } else {
            binding.statusLayout.hideError()
        }
    }

    /**
     * Called after a first-page load with the repository's index. stopScroll halts a fling first
     * so it cannot move the list on after the jump, and offset 0 puts the item at the top.
     */
    override fun onTagSelected(position: Int) {
        binding.tournamentList.stopScroll()
        manager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Clears loads only, so the same presenter can serve a recreated view; detaching waits for
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(wpAdWrapper)
        presenter.cancelLoads()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * Has its own JVM name for the same reason: List<Any> and List<*> both erase to List.
     */
    @JvmName("onItemsLoadedAny")
    fun onItemsLoaded(items: List<Any>) {
        adapter.updateItems(items)
    }

    /**
     * With an empty adapter the whole list shows loading; otherwise the adapter's edge spinner
     * follows the direction, unless the refresh spinner already shows. Both presenter loads pass
     * Direction.NEXT, so they use the bottom spinner. The refresh spinner stops whenever loading
     * ends.
     */
    override fun onItemStateChanged(direction: Direction, isLoading: Boolean) {
        when {
            adapter.items.isNullOrEmpty() -> {
                if (isLoading) {
                    binding.statusLayout.showLoading()
                } else {
                    binding.statusLayout.hideLoading()
                }
            }
            !binding.swipeToRefresh.isRefreshing -> {
                when (direction) {
                    Direction.NEXT -> adapter.setBottomLoading(isLoading)
                    Direction.PREV -> adapter.setTopLoading(isLoading)
                    else -> Unit
                }
            }
        }
        if (!isLoading) {
            binding.swipeToRefresh.isRefreshing = false
        }
    }

    /** The listener's form, with a direction always given. */
    override fun onFavoriteToggled(item: Direction, favorite: Boolean) {
        // The cast picks the nullable overload; without it the call resolves to this method and
        // recurses.
        onFavoriteToggled(item as Direction?, favorite)
    }

    /** The listener's form; the list holds no nulls. */
    override fun onItemsLoaded(items: List<*>) {
        // filterNotNull gives List<Any>, which selects the overload above instead of this one.
        onItemsLoaded(items.filterNotNull())
    }

    /** Loads the list again once the relay reports the service complete. */
    private fun startObservingFavorites() {
        presenter.loadFirstPage()
    }

    /** While the service is incomplete, the loads in flight are dropped. */
    private fun unsubscribeFromUpdates() {
        presenter.cancelLoads()
    }

    override fun addFavorite(type: String, image: ImageView, cards: Int) {
        super.addFavorite(type, image, cards)
    }

    override fun removeFavorite(type: String, image: ImageView, cards: Int) {
        super.removeFavorite(type, image, cards)
    }

    /** The list's paging on scroll; LoadMoreScrollListener reads the fragment through it. */
    inner class LoadMoreListener(manager: LinearLayoutManager) : LoadMoreScrollListener(manager) {
        val fragment: GamesListFragment
            get() = this@GamesListFragment
    }

    override fun favoritesKey(): String = "series"

    override fun subscriptionsKey(): String = "seriesById"

}
