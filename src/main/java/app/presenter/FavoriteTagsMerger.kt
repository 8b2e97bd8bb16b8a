/*
 * Takes a list that is already loaded, fetches the tags the user has selected, and merges them
 * into it. Selected names are queried as cyber tags and selected ids as sports tags. When nothing
 * is selected, the list is returned unchanged inside a Single. Otherwise two queries of the kind
 * given by presenter.type are run together by zip and combined with FavoriteListMerger.
 */
package app.presenter

import app.zenveria.GetPlayerListQuery
import app.zenveria.GetTournamentListQuery
import app.zenveria.TeamListQuery
import app.model2.GameKind
import io.reactivex.functions.BiFunction as ForwardingCallback
import cyber.ru.enums.TagType
import io.reactivex.Single

class FavoriteTagsMerger(val presenter: TagSearchPresenter) : Function1<List<*>, Single<*>> {

    override fun invoke(it: List<*>): Single<*> {
        val names = presenter.selectedNames?.toList()
        val ids = presenter.selectedIds?.toList()
        // Fetching is skipped only when both selections are null or empty; if just one is present,
        // the other query is sent with an empty list.
        return if (names.isNullOrEmpty() && ids.isNullOrEmpty())
            Single.just(it)
        else {
            // Only TOURNAMENT, PLAYER and TEAM are handled; any other type throws before a request
            // is made.
            val cyberQuery = when (presenter.type) {
                TagType.TOURNAMENT -> GetTournamentListQuery(
                        names ?: listOf(),
                        GameKind.CYBER
                )

                TagType.PLAYER -> GetPlayerListQuery(
                        names ?: listOf(),
                        GameKind.CYBER
                )

                TagType.TEAM -> TeamListQuery(
                        names ?: listOf(),
                        GameKind.CYBER
                )

                else -> throw NoWhenBranchMatchedException()
            }
            val sportsQuery = when (presenter.type) {
                TagType.TOURNAMENT -> GetTournamentListQuery(
                        ids ?: listOf(),
                        GameKind.SPORTS_TAG
                )

                TagType.PLAYER -> GetPlayerListQuery(
                        ids ?: listOf(),
                        GameKind.SPORTS_TAG
                )

                TagType.TEAM -> TeamListQuery(
                        ids ?: listOf(),
                        GameKind.SPORTS_TAG
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // zip passes the sports result first and the cyber result second; if either fetch
            // fails, the merged Single fails.
            Single.zip(
                    presenter.fetchTags(sportsQuery),
                    presenter.fetchTags(cyberQuery),
                    ForwardingCallback(FavoriteListMerger(it))
            )
        }
    }
}
