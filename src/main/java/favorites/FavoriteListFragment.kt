/*
 * Shows one searchable list of tags and marks the ones found in two stored id sets, while
 * subclasses supply the tag type, storage keys, placeholder and profile screen. onViewCreated
 * reads the stored sets, builds the presenter and attaches the adapter. The presenter then fills
 * the list through showLoading, showModels and onRelease. onResume rereads the sets, passes them
 * to presenter and adapter, redraws only the rows whose mark changed and starts the first search.
 * The star and subscription callbacks push the updated sets the same way, and applyQuery restarts
 * the search when the text changes.
 */
package favorites

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FavoritesAdapter
import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator
import app.model.FavoritesModel
import app.model.NewFavoritesModel
import app.presenter.TagSearchPresenter
import app.rx.ReactiveFactory as TagsRepository
import app.ui.FavoriteBaseFragment
import app.ui.binding.FragmentFavoriteListBinding
import app.views.FavoriteActions
import cyber.ru.App
import cyber.ru.enums.TagType
import cyber.ru.ui.widget.StatusLayout
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyber.R

abstract class FavoriteListFragment : FavoriteBaseFragment(R.layout.fragment_favorite_list), FavoriteActions, FavoritesConfig {
    
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // The root view is both the binding's root and its statusLayout, so it is passed twice
        // below.
        val statusLayout = view as StatusLayout
        val rvFavorites = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvFavorites)
        // A missing list view fails at once with the resource name rather than later on first use.
        if (rvFavorites == null) {
            val resourceName = view.resources.getResourceName(R.id.rvFavorites)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        FragmentFavoriteListBinding(statusLayout, statusLayout, rvFavorites)
    }
    
    /**
     * Built lazily because it reads the subclass overrides placeholderRes and supportsFavorites,
     * which are not initialised while this base class is being constructed. The first use in
     * onViewCreated comes after readStoredIds, so the adapter starts with the stored sets.
     */
    private val adapterLazy = lazy {
        FavoritesAdapter(
            favoriteIds,
            subscriptionIds,
            supportsFavorites,
            placeholderRes,
            { imgFavorites, id, type ->
                handleFavoriteClick(this, typeName, imgFavorites, id, type)
            },
            { openProfile(it) }
        )
    }
    private val adapter: FavoritesAdapter by adapterLazy
    
    lateinit var presenter: TagSearchPresenter
    
    /**
     * isStarted is set once onResume has run. hasLoaded keeps a search from being started again on
     * every later resume.
     */
    private var isStarted = false
    private var hasLoaded = false
    var query = ""
    
    override fun onModelsChanged(models: List<FavoritesModel>) {
    
    }
    
    override fun showModels(models: List<NewFavoritesModel>) {
        adapter.appendItems(models)
    }
    
    override fun onReady() {
        showToast(R.string.inner_error)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the presenter is built, because the presenter takes the sets read here.
        readStoredIds()
        
        presenter = TagSearchPresenter(
            TagsRepository(10), this, this,
            tagType, favoriteIds, subscriptionIds
        )
        
        binding.rvFavorites.run {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@FavoriteListFragment.adapter)
            setItemAnimator(ListItemAnimator())
        }
        
        activeIconRes = R.drawable.favorites_active_ring
        inactiveIconRes = R.drawable.favorites_inactive_ring
        
        // If the view is recreated after the fragment has already resumed once, onResume's
        // first-load branch has already been used. The list is therefore emptied and the current
        // query searched again here.
        if (isStarted) {
            hasLoaded = true
            adapter.run {
                items.clear()
                notifyDataSetChanged()
            }
            presenter.search(query)
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        // Rereads the sets, because the stored sets may have changed while another screen was in
        // front. readStoredIds creates new set objects, so the checks below compare contents.
        readStoredIds()
        presenter.selectedIds = favoriteIds
        presenter.selectedNames = subscriptionIds
        
        val newIds = favoriteIds
        val newNames = subscriptionIds
        adapter.run {
            val oldIds = tagIds
            // The rows to redraw come from the symmetric difference of the two sets. For example,
            // old {1,2} and new {2,3} give a union of {1,2,3} minus the common {2}, which is
            // {1,3}.
            if (oldIds != null && newIds != oldIds) {
                // Ids that were added or removed since the last update
                val changes = HashSet(oldIds)
                    .apply { addAll(newIds) }
                    .apply { removeAll(HashSet(oldIds).apply { retainAll(newIds) }) }
                if (changes.isNotEmpty()) {
                    tagIds = newIds
                    items
                        .filter { changes.contains(it?.tagId.toString()) }
                        .forEach { notifyItemChanged(items.indexOf(it)) }
                }
            }
            // Inside run this reads the adapter's favoriteIds, which holds the subscription set.
            // Its changes are matched against each item's id instead of its tagId.
            val oldNames = favoriteIds
            if (oldNames != null && newNames != oldNames) {
                val changes = HashSet(oldNames)
                    .apply { addAll(newNames) }
                    .apply { removeAll(HashSet(oldNames).apply { retainAll(newNames) }) }
                if (changes.isNotEmpty()) {
                    favoriteIds = newNames
                    items
                        .filter { changes.contains(it?.id.toString()) }
                        .forEach { notifyItemChanged(items.indexOf(it)) }
                }
            }
        }
        
        // Set after the sync so that onViewCreated knows a later recreated view needs its own
        // reload.
        isStarted = true
        // The first resume while visible starts the search only once. Later resumes only sync the
        // marks.
        if (isVisible && !hasLoaded) {
            hasLoaded = true
            presenter.search(query)
        }
    }
    
    override fun showLoading() {
        binding.statusLayout.hideStatus()
        adapter.addLoadingItem()
    }
    
    override fun onHidden() {
        // Shows status 1 in place of the list. Its callback passes an empty list to
        // onModelsChanged.
        binding.statusLayout.showStatus(1) { onModelsChanged(emptyList()) }
    }
    
    override fun onRelease() {
        adapter.removeLoadingItem()
    }
    
    override fun onDetachView() {}
    
    /**
     * The list's marks and order follow the stored sets, which a profile's star or the onboarding
     * also change.
     */
    private fun readStoredIds() {
        favoriteIds = HashSet(getFavoriteIds())
        subscriptionIds = HashSet(getSubscriptionIds())
    }
    
    /**
     * Logs the profile action with the tag id and this tab's route. Subclasses call this first and
     * then open their own screen.
     */
    open fun openProfile(id: String) {
        App.instance.analyticsTracker.logEvent(profileAction, id, route)
    }
    
    /**
     * After the base class changes the sets, the same four assignments appear in all four star and
     * subscription callbacks. They keep the presenter's selection and the adapter's marks in step:
     * the fragment's favoriteIds go to the adapter's tagIds, and subscriptionIds to its
     * favoriteIds.
     */
    override fun addSubscription(type: String, image: ImageView, id: String) {
        super.addSubscription(type, image, id)
        presenter.selectedIds = favoriteIds
        presenter.selectedNames = subscriptionIds
        adapter.run {
            tagIds = this@FavoriteListFragment.favoriteIds
            favoriteIds = subscriptionIds
        }
    }
    
    override fun removeSubscription(type: String, image: ImageView, id: String) {
        super.removeSubscription(type, image, id)
        presenter.selectedIds = favoriteIds
        presenter.selectedNames = subscriptionIds
        adapter.run {
            tagIds = this@FavoriteListFragment.favoriteIds
            favoriteIds = subscriptionIds
        }
    }
    
    override fun addFavorite(type: String, image: ImageView, id: Int) {
        super.addFavorite(type, image, id)
        presenter.selectedIds = favoriteIds
        presenter.selectedNames = subscriptionIds
        adapter.run {
            tagIds = this@FavoriteListFragment.favoriteIds
            favoriteIds = subscriptionIds
        }
    }
    
    override fun removeFavorite(type: String, image: ImageView, id: Int) {
        super.removeFavorite(type, image, id)
        presenter.selectedIds = favoriteIds
        presenter.selectedNames = subscriptionIds
        adapter.run {
            tagIds = this@FavoriteListFragment.favoriteIds
            favoriteIds = subscriptionIds
        }
    }
    
    abstract val tagType: TagType
    abstract val typeName: String
    abstract val profileAction: String
    
    /**
     * Repeating the current text does nothing. For example, applyQuery("ab") called twice starts
     * only one search.
     */
    fun applyQuery(query: String) {
        if (this.query != query) {
            this.query = query
            adapter.run {
                // Any old loading row is removed before the clear, and a new one is added after
                // it, so at most one stays at the end of the emptied list.
                removeLoadingItem()
                items.clear()
                notifyDataSetChanged()
                addLoadingItem()
            }
            presenter.search(query)
        }
    }
}
