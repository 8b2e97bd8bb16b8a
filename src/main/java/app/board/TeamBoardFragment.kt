/*
 * Shows a searchable list of teams that the user can favorite or subscribe to. The fragment passes
 * itself twice to a lazily built TagSearchPresenter and overrides the loading, result, release and
 * error callbacks, which update the status layout and the FavoritesAdapter. Typed queries pass
 * through a debounced Rx stream that clears the list and starts a new search. The favorite and
 * subscription overrides call the base fragment first and then push its current id sets to the
 * adapter.
 */
package app.board

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FavoritesAdapter
import app.model.FavoritesModel
import app.model.NewFavoritesModel
import app.presenter.TagSearchPresenter
import app.rx.ReactiveFactory
import app.utils.AppUtils.Companion.bindViewEvents
import app.views.FavoriteActions
import app.ui.FavoriteBaseFragment
import app.ui.RxAdapter
import app.ui.RxDispatcher
import app.ui.binding.TeamBoardBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.enums.TagType
import favorites.SearchQueryListener
import id.IntPreferenceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import ru.cyber.R
import java.util.concurrent.TimeUnit

class TeamBoardFragment : FavoriteBaseFragment(R.layout.fragment_team_board), FavoriteActions {

    private val binding: TeamBoardBinding by viewBinding(TeamBoardBindingFactory())
    /**
     * This flag is backed by a preference and defaults to false; once it is set, result batches
     * are no longer saved as favorites.
     */
    private var teamsSubscribed by IntPreferenceFactory.create("teamsSubscribed", false)

    /**
     * This is created on first use, normally the initial search at the end of onViewCreated.
     */
    val presenter: TagSearchPresenter by lazy {
        val factory = ReactiveFactory(10)
        TagSearchPresenter(factory, this, this, TagType.TEAM, favoriteIds, subscriptionIds)
    }

    /**
     * This is the last query accepted by the search stream; the stream drops a repeat of it, and
     * the retry in onHidden reruns it.
     */
    var query = ""
    private var teamAdapter: FavoritesAdapter? = null

    override fun screenId(): String = "tour/2"

    override fun onHidden() {
        // Shows status 3 with a retry action that searches the current query again.
        binding.ltStatus.showStatus(3) { presenter.search(query) }
    }

    override fun showLoading() {
        binding.ltStatus.hideStatus()
        teamAdapter?.addLoadingItem()
    }

    override fun onRelease() {
        teamAdapter?.removeLoadingItem()
    }

    override fun onReady() {
        showToast(R.string.inner_error)
    }

    override fun showModels(models: List<NewFavoritesModel>) {
        // Only the first batch that arrives while the flag is false is saved as favorites.
        if (!teamsSubscribed) {
            saveFavorites(models)
            teamsSubscribed = true
        }
        // The ids are refreshed before the rows are appended, so the new rows show the current
        // favorite and subscription state.
        teamAdapter?.tagIds = favoriteIds
        teamAdapter?.favoriteIds = subscriptionIds
        teamAdapter?.appendItems(models)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is built for each view; item clicks go to handleFavoriteClick with the
        // "team" type.
        teamAdapter =
                FavoritesAdapter(
                        favoriteIds,
                        subscriptionIds,
                        false,
                        R.drawable.placeholder_team,
                        { imgFavorites, id, type ->
                            handleFavoriteClick(this, "team", imgFavorites, id, type)
                        },
                        NoOpQueryHandler
                )
        binding.teamsList.layoutManager = LinearLayoutManager(requireContext())
        binding.teamsList.adapter = teamAdapter
        binding.teamsList.itemAnimator = DefaultItemAnimator()
        activeIconRes = R.drawable.favorites_active_ring
        inactiveIconRes = R.drawable.favorites_inactive_ring

        // Search queries are debounced, deduplicated and then reload the list through the presenter
        val queryStream = PublishSubject.create<String>()
        val searchView = binding.svTeam
        searchView.setOnSearchListener(SearchQueryListener(queryStream))
        searchView.setOnQueryChangeListener({ _, newQuery -> queryStream.onNext(newQuery) })
        // A query is emitted only after 500 ms without typing, and consecutive duplicates are
        // dropped. On the main thread, a value equal to query is skipped; for example, retyping
        // "ars" while query is "ars" starts no search. doOnNext stores the value before the
        // subscriber runs, and errors go to ErrorLogger.
        queryStream.debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .bindViewEvents(binding.svTeam)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(RxAdapter({ it: String -> query != it }, 0))
                .doOnNext(RxAdapter({ it: String -> query = it }, 8))
                .subscribe(
                        RxDispatcher(
                                { it: String ->
                                    query = it
                                    // Resets the list: removes any loading row, empties the items
                                    // and redraws, then shows a fresh loading row while the new
                                    // search runs.
                                    teamAdapter?.removeLoadingItem()
                                    teamAdapter?.items?.clear()
                                    teamAdapter?.notifyDataSetChanged()
                                    teamAdapter?.addLoadingItem()
                                    presenter.search(it)
                                },
                                5
                        ),
                        RxAdapter(ErrorLogger, 1)
        )
        // The initial load uses the current query, which is empty when the fragment is first
        // created.
        presenter.search(query)
    }

    override fun onDetachView() {
    }

    override fun onModelsChanged(models: List<FavoritesModel>) {
    }

    public override fun favoritesKey(): String {
        return "teams"
    }

    public override fun subscriptionsKey(): String {
        return "teamsById"
    }

    override fun onIdsChanged(ids: List<Int>) {
        teamAdapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun addFavorite(type: String, image: ImageView, id: Int) {
        // The base implementation runs first, so the adapter receives the id sets as they are
        // after the base fragment's change.
        super.addFavorite(type, image, id)
        teamAdapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun addSubscription(type: String, image: ImageView, id: String) {
        super.addSubscription(type, image, id)
        teamAdapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun removeSubscription(type: String, image: ImageView, id: String) {
        super.removeSubscription(type, image, id)
        teamAdapter?.updateIds(favoriteIds, subscriptionIds)
    }

    override fun removeFavorite(type: String, image: ImageView, id: Int) {
        super.removeFavorite(type, image, id)
        teamAdapter?.updateIds(favoriteIds, subscriptionIds)
    }
}
