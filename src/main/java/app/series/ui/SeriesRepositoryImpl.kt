/*
 * Fetches series either from a REST API, unwrapping the response list, or for one date through a
 * chain of GraphQL steps.
 */
package app.series.ui

import com.apollographql.apollo.ApolloClient
import app.games.CalendarTypeFilter
import io.reactivex.Single
import java.util.HashMap
import api.ApiProvider
import api.GraphqlClient

data class SeriesRepositoryImpl(
    val service: ApiProvider = ApiProvider(),
    val apolloClient: ApolloClient = GraphqlClient.client
) : SeriesRepository {

    override fun loadSeries(options: HashMap<String, Any>) =
        service.api
            .getSeriesList(options as HashMap<String, String?>)
            .map(ResponseListMapper)

    /**
     * The date passes through a date loader, then a filtered query loader, is checked by a
     * validator, and is finally split by tournament.
     */
    override fun loadSeriesByDate(
        date: String,
        filter: CalendarTypeFilter?
    ) = Single
        .fromCallable { date }
        .flatMap(SeriesDateLoader(this))
        .flatMap(SeriesQueryLoader(filter, this))
        .doOnSuccess(ResponseValidator)
        .map(SplitTournamentMapper)
}
