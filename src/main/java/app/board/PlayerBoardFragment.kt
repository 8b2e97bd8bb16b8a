/*
 * Shows a searchable list of players whose favorite and subscription marks can be toggled. Text
 * from the search view goes through a debounced stream to a tag-search presenter, which is handed
 * this fragment as its callbacks, so results arrive through showLoading, showModels, onRelease and
 * onHidden. The adapter exists only from onViewCreated on, so these callbacks use null checks and
 * change nothing before then. Each mark toggle runs the base fragment's logic first and then
 * pushes the current favoriteIds and subscriptionIds into the adapter.
 */
package app.board

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.DefaultItemAnimator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FavoritesAdapter
import app.common.recordException
import app.rx.ReactiveFactory
import app.model.FavoritesModel
import app.model.NewFavoritesModel
import app.presenter.TagSearchPresenter
import app.utils.AppUtils.Companion.bindViewEvents
import app.ui.FavoriteBaseFragment
import app.views.FavoriteActions
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.FragmentPlayerBoardBinding
import cyber.ru.enums.TagType
import favorites.SearchQueryListener
import id.IntPreferenceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.cyber.R
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.presenter.TagSearchPresenter as SearchPresenter
import app.views.FavoriteActions as TagSearchView

class PlayerBoardFragment : FavoriteBaseFragment(R.layout.fragment_player_board), TagSearchView {

    private val binding by viewBinding(FragmentPlayerBoardBinding::bind)

    /**
     * Checked in showModels: while false, the incoming batch is passed to saveFavorites and the
     * flag is then set, so later batches skip it.
     */
    private var playersSubscribed by IntPreferenceFactory.create("playersSubscribed", false)

    /**
     * Last query sent to the presenter; the stream filter compares against it so repeating the
     * current text starts no new search, and onHidden's retry reuses it.
     */
    private var query = ""

    private var adapter: FavoritesAdapter? = null

    private val searchHistory: SearchPresenter by lazy {
        // Built on first use, at the latest by the initial search in onViewCreated, and given this
        // fragment for both callback arguments.
        TagSearchPresenter(ReactiveFactory(10), this, this, TagType.PLAYER, favoriteIds, subscriptionIds)
    }

    override fun screenId() = "tour/1"

    override fun favoritesKey() = "players"

    override fun subscriptionsKey() = "playersById"

    override fun onModelsChanged(models: List<FavoritesModel>) = Unit

    override fun onReady() = showToast(R.string.inner_error)

    override fun onDetachView() = Unit

    override fun showLoading() {
        binding.ltStatus.showLoading()
        // The loading row stays at the list end until onRelease removes it.
        adapter?.addLoadingItem()
    }

    override fun onRelease() {
        adapter?.removeLoadingItem()
    }

    override fun onIdsChanged(ids: List<Int>) {
        adapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun onHidden() {
        // The status view's action reruns the search with the latest query.
        binding.ltStatus.showStatus(3) { searchHistory.search(query) }
    }

    override fun addFavorite(type: String, image: ImageView, id: Int) {
        super.addFavorite(type, image, id)
        adapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun removeFavorite(type: String, image: ImageView, id: Int) {
        super.removeFavorite(type, image, id)
        adapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun addSubscription(type: String, image: ImageView, id: String) {
        super.addSubscription(type, image, id)
        adapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun removeSubscription(type: String, image: ImageView, id: String) {
        super.removeSubscription(type, image, id)
        adapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun showModels(models: List<NewFavoritesModel>) {
        if (!playersSubscribed) {
            saveFavorites(models)
            playersSubscribed = true
        }

        // Copies the current id lists into the adapter before appending, so the new rows show
        // marks toggled since the adapter was built.
        adapter?.let {
            val tagIds = favoriteIds
            val playerIds = subscriptionIds
            it.tagIds = tagIds
            it.favoriteIds = playerIds
        }

        // Appends rather than replaces; a new query empties the list in the stream subscriber
        // first.
        adapter?.appendItems(models)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tagIds = favoriteIds
        val playerIds = subscriptionIds

        // Every row's mark tap goes through handleFavoriteClick with type player; the string
        // callback does nothing.
        adapter = FavoritesAdapter(tagIds, playerIds, false, R.drawable.placeholder_team, { imgFavorites, id, name ->
            handleFavoriteClick(this, "player", imgFavorites, id, name)
        }, EmptyStringAction)

        with(binding.rvPlayers) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlayerBoardFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        activeIconRes = R.drawable.favorites_active_ring
        inactiveIconRes = R.drawable.favorites_inactive_ring

        // Queries typed or submitted in the search view
        val queries = PublishSubject.create<String>()
        binding.svPlayers.setOnSearchListener(SearchQueryListener(queries))
        binding.svPlayers.setOnQueryChangeListener({ _, newQuery -> queries.onNext(newQuery) })

        // Example: typing m, me, mes within 300 ms emits only mes; then text equal to the last
        // emitted value, or to the current query, is dropped.
        queries.debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .bindViewEvents(binding.svPlayers)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it != query }
            .doOnNext { query = it }
            .subscribe({
                query = it
                adapter?.let {
                    it.removeLoadingItem()
                    // Old results are dropped and a loading row shown, so the new query's appended
                    // results start from an empty list.
                    it.items.clear()
                    it.notifyDataSetChanged()
                    it.addLoadingItem()
                }

                searchHistory.search(query)
            }, ErrorLogger)

        // The first search runs at once with the current query, without waiting for the debounce.
        searchHistory.search(query)
    }

    object EmptyStringAction : (String) -> Unit {
        override fun invoke(it: String) = Unit
    }

    /**
     * Error handler for the query stream: reports the throwable and logs its stack trace under tag
     * AppError.
     */
    object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.recordException()
            Timber.tag("AppError").e(Log.getStackTraceString(error))
        }
    }
}
