/*
 * Hosts three favorite-list tabs in a pager and one search box whose text is sent to the visible
 * tab. The pager adapter is kept across view recreation, and the last selected tab is stored in an
 * int preference. Text changes and submitted searches pass through one debounced stream. Each
 * value is remembered as pendingQuery and applied to the current tab. Switching tabs applies that
 * remembered query to the tab being shown, so every tab ends up with the latest text.
 */
package favorites

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapters.TabPagerAdapter
import app.common.PageChangeListener
import app.common.recordException
import timber.log.Timber as Logger2
import app.ui.BaseFragment
import app.ui.binding.FragmentFavoriteBinding
import app.utils.AppUtils.Companion.bindViewEvents
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arlib.floatingsearchview.FloatingSearchView
import cyber.ru.ui.font.CustomTabLayout
import id.IntPreferenceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.cyber.R
import java.util.concurrent.TimeUnit

class FavoritesFragment : BaseFragment(R.layout.fragment_favorite) {
    
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Remembers which view was looked up last, for the error message
        var missingId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.pager)
        if (pager != null) {
            missingId = R.id.tabs
            val tabs = ViewBindings.findChildViewById<CustomTabLayout>(view, R.id.tabs)
            if (tabs != null) {
                missingId = R.id.vSearch
                val vSearch = ViewBindings.findChildViewById<FloatingSearchView>(view, R.id.vSearch)
                if (vSearch != null) {
                    return@viewBinding FragmentFavoriteBinding(view as ConstraintLayout, pager, tabs, vSearch)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    private val pagerAdapterLazy = lazy { TabPagerAdapter(childFragmentManager) }
    private val pagerAdapter get() = pagerAdapterLazy.value
    
    /**
     * Null while the fragment is not added, so route falls back to an empty string and
     * logScreenView does nothing.
     */
    private val currentFragment: BaseFragment?
        get() {
            return when {
                isAdded -> pagerAdapter.getItem(binding.pager.currentItem) as? BaseFragment
                else -> null
            }
        }
    
    override val route: String
        get() = currentFragment?.route ?: ""
    
    private var userFavoritePosition by IntPreferenceFactory.create(0, "user_favorite_position")
    
    private var pendingQuery: String? = null
    
    override fun logScreenView() {
        currentFragment?.logScreenView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The adapter outlives the view, so the tabs are added only on the first onViewCreated.
        // Their order fixes the positions: teams 0, players 1, tournaments 2.
        if (pagerAdapter.count == 0) with(pagerAdapter) {
            addFragmentWithTitle(TeamsFavoritesFragment(), getString(R.string.tab_team))
            addFragmentWithTitle(PlayersFavoritesFragment(), getString(R.string.tab_players))
            addFragmentWithTitle(TournamentsFavoritesFragment(), getString(R.string.tab_tournaments))
        }
        
        binding.pager.apply {
            // With three pages, a limit of 2 keeps every tab alive beside the current one.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }
        
        binding.tabs.setupWithViewPager(binding.pager)
        // The stored position is restored before the listener is added, so the restore itself does
        // not fire it.
        binding.pager.setCurrentItem(userFavoritePosition)
        binding.pager.addOnPageChangeListener(PageChangeListener().apply {
            pageSelectedListener = {
                (pagerAdapter.getItem(it) as FavoriteListFragment).apply {
                    logScreenView()
                    // A tab that was off screen during typing catches up here. applyQuery ignores
                    // the call if that tab already has the same text.
                    pendingQuery?.apply { applyQuery(pendingQuery!!) }
                }
                userFavoritePosition = it
            }
        })
        binding.vSearch.run {
            val querySubject = PublishSubject.create<String>()
            setOnSearchListener(SearchQueryListener(querySubject))
            setOnQueryChangeListener({ _, newQuery -> querySubject.onNext(newQuery) })
            // Waits for 250 ms of quiet and drops repeats, so typing "a" and then "ab" quickly
            // sends only "ab". Debounce emits on RxJava's computation scheduler, so observeOn
            // moves the rest back to the main thread before views are touched.
            querySubject
                    .debounce(250L, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .bindViewEvents(this)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    pendingQuery = it
                }
                .subscribe({
                    (pagerAdapter.getItem(binding.pager.currentItem) as? FavoriteListFragment)?.applyQuery(it)
                }, {
                    // Errors are recorded and logged under the tag "AppError".
                    recordException(it)
                    Logger2.tag("AppError")
                    Logger2.e(Log.getStackTraceString(it))
                })
        }
    }
}
