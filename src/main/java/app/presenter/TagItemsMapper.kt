/*
 * Turns a GraphQL tag search response into a list of items by checking which query produced the
 * data. Tournament, player and team data are each converted by the matching repository method.
 */
package app.presenter

import app.zenveria.GetPlayerListQuery
import app.zenveria.GetTournamentListQuery
import app.zenveria.TeamListQuery
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response

class TagItemsMapper(val presenter: TagSearchPresenter) :
    Function1<Response<*>, List<*>> {

    /**
     * A null body, or data from any other query, reaches the else branch and throws
     * IllegalArgumentException, which fails the stream.
     */
    override fun invoke(it: Response<*>): List<*> = when (it.data as Operation.Data?) {
        is GetTournamentListQuery.GetTournamentListData -> presenter.repository.fromTournaments(
                (it.data as GetTournamentListQuery.GetTournamentListData).zenveRia.league.tournaments
        )

        is GetPlayerListQuery.Data ->
                presenter.repository.fromPlayers((it.data as GetPlayerListQuery.Data).zenveRia.league.players)

        is TeamListQuery.Data ->
            presenter.repository.fromTeams((it.data as TeamListQuery.Data).zenveRia.league.teams)

        else -> throw IllegalArgumentException("it.data is not supported type or null")
    } as List<*>
}
