package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import api.GraphqlClient
import app.data.ReactiveFactory
import app.graphql.TagSearchPlayersQuery
import app.graphql.TagSearchQuery
import app.graphql.TagSearchTeamsQuery
import app.lifecycle.LifecycleProvider
import app.search.SearchTextListener
import app.utils.bindTransformer
import app.view.FavoriteActions
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.rx2.Rx2Apollo
import cyber.ru.enums.TagType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class TagSearchPresenter(private val repository: ReactiveFactory,
                         private val view:FavoriteActions, private val provider: LifecycleProvider<*>,
                         private val type: TagType, private var selectedIds: Set<String>?,
                         private var selectedNames: Set<String>?) : SearchTextListener {

    private val client = GraphqlClient.client

    private val api  = ApiProvider()

    /**
     * Empty text loads all tags of this type over REST. Any other text goes through the GraphQL
     * query for the type.
     */
    override fun search(searchText: String) {
        if (searchText.isEmpty()) {
            api.api.searchTags(type.name.lowercase())
                    .flatMap { response -> Single.just(response.data.map(::toTagModel)) }
                    .map { tags -> tags.map { it.copy(isAutoSelected = isSelected(this, it.id, it.name)) } }
                    .flatMap { nodes -> Single.just(nodes.filter { !nodes.isSelectedPosition(it, type) }) }
                    .map { selectedTags -> selectedTags.sortedByDescending { selectedTagModel -> isSelected(this, selectedTagModel.id, selectedTagModel.name) } }
                    .bindTransformer(provider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doOnTerminate { view.hideLoading() }
                    .subscribe({ view.showModels(it) }, {  view.showInnerError() })
        } else {
            Single.fromCallable {
                // This when is the lambda's value, so it must cover every TagType; a new type
                // needs its own query branch.
                when (type) {
                    TagType.TOURNAMENT -> TagSearchQuery(searchText)
                    TagType.PLAYER -> TagSearchPlayersQuery(searchText)
                    TagType.TEAM -> TagSearchTeamsQuery(searchText)
                }
            }
                    .flatMap { query -> fetchTags(query) }
                    .map(::toTournamentList)
                    .bindTransformer(provider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doOnTerminate { view.hideLoading() }
                    .subscribe({ view.showModels(it) }, {  view.showInnerError() })
        }
    }

    /**
     * Query failures become an empty list. The search then shows no tags instead of the inner
     * error, and the outer error handler never sees these failures.
     */
    fun fetchTags(query: Query<*, *, *>) =
            Rx2Apollo.from(client.query(query))
                    .singleOrError()
                    .map { response -> toTagModels(response.data, type) }
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.io())

    companion object {
        // A tag counts as selected when its id or its name is among the selected ones.
        private fun isSelected(presenter: TagSearchPresenter, id: Int?, name: String?): Boolean {
            // Selected ids are parsed with toInt, so a non-numeric id throws
            // NumberFormatException. A null id or name never matches, and a null set counts as no
            // match.
            return (presenter.selectedIds?.firstOrNull { it.toInt() == id } != null) ||
                    (presenter.selectedNames?.find { it == name } != null)
        }
    }
}
