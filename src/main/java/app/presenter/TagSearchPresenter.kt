/*
 * Supplies tag rows of one TagType to a favourites view, marking the rows whose id or name is in
 * the selected sets. An empty search text lists the type's tags from the REST API, drops repeated
 * tags and puts selected ones first; other text runs the GraphQL search query for the type and
 * sorts the rows with FavoriteComparator. Both paths bind to the lifecycle provider, show loading
 * on subscribe, call onRelease on terminate and pass failures to onReady. loadTags separately
 * hands the account's favourite tags to onModelsChanged.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import api.GraphqlClient
import app.rx.ReactiveFactory
import app.zenveria.SearchPlayerQuery as TagSearchPlayersQuery
import app.zenveria.SearchTournamentQuery as TagSearchQuery
import app.zenveria.SearchTeamQuery as TagSearchTeamsQuery
import com.trello.rxlifecycle2.LifecycleProvider
import app.search.SearchTextListener
import app.views.FavoriteActions
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.rx2.Rx2Apollo
import app.entity.FavoritesEntity
import app.model.FavoritesModel
import app.model.NewFavoritesModel
import cyber.ru.enums.TagType
import cyber.ru.enums.TagTypesEnum
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class TagSearchPresenter(val repository: ReactiveFactory,
                         @JvmField
                         val view:FavoriteActions, private val provider: LifecycleProvider<*>,
                         val type: TagType, var selectedIds: Set<String>?,
                         var selectedNames: Set<String>?) : SearchTextListener {

    private val client = GraphqlClient.client

    private val api  = ApiProvider()

    /**
     * selectedIds and selectedNames are read while rows are mapped, so values set before a search
     * apply to that search.
     */
    override fun search(searchText: String) {
        if (searchText.isEmpty()) {
            // The data is force-unwrapped, so a response without data fails to onReady. Each row's
            // isAutoSelected comes from isSelected; a row whose tag id already appeared earlier is
            // dropped, e.g. ids [5, 7, 5] keep only the first two. sortedByDescending on the
            // selection flag puts selected rows first and, being a stable sort, keeps the REST
            // order within each group.
            api.api.searchTags(type.name.lowercase())
                    .flatMap { response -> Single.just(response.data!!.map(::toTagModel)) }
                    .map { tags -> tags.map { it.copy(isAutoSelected = isSelected(this, it.tagId, it.name)) } }
                    .flatMap { nodes -> Single.just(nodes.filter { !nodes.isSelectedPosition(it, type) }) }
                    .map { selectedTags -> selectedTags.sortedByDescending { selectedTagModel -> isSelected(this, selectedTagModel.tagId, selectedTagModel.name) } }
                    .compose(provider.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doOnTerminate { view.onRelease() }
                    .subscribe({ view.showModels(it) }, {  view.onReady() })
        } else {
            // Without an else branch this when must be exhaustive, so a new TagType value needs
            // its own query here.
            Single.fromCallable {
                when (type) {
                    TagType.TOURNAMENT -> TagSearchQuery(searchText)
                    TagType.PLAYER -> TagSearchPlayersQuery(searchText)
                    TagType.TEAM -> TagSearchTeamsQuery(searchText)
                }
            }
                    .flatMap { query -> fetchTags(query) }
                    .map(::toTournamentList)
                    .compose(provider.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doOnTerminate { view.onRelease() }
                    .subscribe({ view.showModels(it) }, {  view.onReady() })
        }
    }

    /**
     * Any failure of the GraphQL call, including singleOrError on an empty or multi-item result,
     * becomes an empty list, so a failed search shows no rows instead of calling onReady.
     */
    fun fetchTags(query: Query<*, *, *>) =
            Rx2Apollo.from(client.query(query))
                    .singleOrError()
                    .map { response -> toTagModels(response.data, type) }
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.io())

    /**
     * The account's favourite tags (the first 100), handed to the view to merge with the stored
     * ones; a failure shows the inner error.
     */
    fun loadTags(userId: Int) {
        // A response without data fails to onReady; the last FavoritesModel argument is true only
        // when the subtype is PERSON. Unlike search, no loading or release calls reach the view
        // here.
        api.api.getFavTags(userId, 100, 0)
                .map { response -> response.data!!.map { FavoritesModel(it.tagId, it.name, it.logo, it.subtype, it.position, it.subtype == TagTypesEnum.PERSON) } }
                .compose(provider.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onModelsChanged(it) }, { view.onReady() })
    }

    /** A tag of the REST list as a row of this presenter's type. */
    private fun toTagModel(e: FavoritesEntity) = NewFavoritesModel(e.tagId.toString(), e.tagId, e.name, e.logo, type)

    /** A repeat of a tag already listed earlier. */
    private fun List<NewFavoritesModel>.isSelectedPosition(item: NewFavoritesModel, type: TagType) =
            indexOfFirst { it.tagId == item.tagId && it.type == type } != indexOfFirst { it === item }

    /** The rows of a search answer: each entity's sports tag is its tag id. */
    private fun toTagModels(data: Any?, type: TagType): List<NewFavoritesModel> = when (data) {
        is TagSearchQuery.SearchTournamentData -> data.zenveRia.searchTournament.tournaments.mapNotNull { it.asZenveRiaLeague?.fragments?.leagueSearchFragment }
                .map { NewFavoritesModel(it.id, it.ubersetzer.sportsTag, it.title, it.logo?.toString(), type) }
        is TagSearchPlayersQuery.Data -> data.zenveRia.searchPlayers.players.map { it.fragments.playerSearchFragment }
                .map { NewFavoritesModel(it.id, it.ubersetzer.sportsTag, it.nickname, it.avatar?.toString(), type) }
        is TagSearchTeamsQuery.Data -> data.zenveRia.searchTeams?.teams.orEmpty().map { it.fragments.teamSearchFragment }
                .map { NewFavoritesModel(it.id, it.ubersetzer.sportsTag, it.name, it.logo?.toString(), type) }
        else -> emptyList()
    }

    /** Found rows, the selected ones first. */
    private fun toTournamentList(models: List<NewFavoritesModel>) =
            models.sortedWith(FavoriteComparator(this))

    companion object {
        // A tag counts as selected when its id or its name is among the selected ones.
        fun isSelected(presenter: TagSearchPresenter, id: Int?, name: String?): Boolean {
            // Selected ids must be numeric strings, as each is parsed with toInt before comparing;
            // a null set counts as no match. Example: selectedIds {"12"} with id 12 gives true,
            // while with id 13 only a name match in selectedNames can make it true.
            return (presenter.selectedIds?.firstOrNull { it.toInt() == id } != null) ||
                    (presenter.selectedNames?.find { it == name } != null)
        }
    }

    /** When a tag request goes away, the view's loading is released. */
    @JvmField val viewState = RequestState { view.onRelease() }
}
