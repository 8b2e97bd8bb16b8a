/*
 * Picks one of four Apollo GraphQL queries from the optional filter and runs it for the country
 * and seconds range that SeriesDateLoader yields. It returns the first answer as a Response<*>, so
 * every query type travels on one chain.
 */
package app.series.ui

import app.entity.GeoEntity
import app.games.CalendarTypeFilter
import app.zenveria.SeriesListByTournamentQuery
import app.zenveria.SeriesListQuery
import app.zenveria.SeriesListQuery2
import app.zenveria.SeriesListSplitTournamentByDateAndPlayerIdQuery
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Runs the match-centre query for the time range: the whole day without a filter, or only the
 * series of the filter's tournament (type 1), player (type 2) or team (type 3).
 */
class SeriesQueryLoader(
    private val filter: CalendarTypeFilter?,
    private val repository: SeriesRepositoryImpl
) : Function<Triple<GeoEntity, Long, Long>, Single<Response<*>>> {

    override fun apply(range: Triple<GeoEntity, Long, Long>): Single<Response<*>> {
        val (geo, from, to) = range
        val country = Input.optional(geo.country)
        // A null filter makes filter?.type null. That case, and any type other than 1, 2 or 3,
        // runs SeriesListQuery2 over the whole range with no id.
        val call = when (filter?.type) {
            1 -> repository.apolloClient.query(SeriesListByTournamentQuery(from.toInt(), to.toInt(), filter.id, country))
            2 -> repository.apolloClient.query(SeriesListSplitTournamentByDateAndPlayerIdQuery(from.toInt(), to.toInt(), filter.id, country))
            3 -> repository.apolloClient.query(SeriesListQuery(from.toInt(), to.toInt(), filter.id, country))
            else -> repository.apolloClient.query(SeriesListQuery2(from.toInt(), to.toInt(), country))
        }
        // Rx2Apollo.from gives an Observable, and firstOrError keeps its first Response or fails
        // if it ends empty. map { it } only widens the type.
        return Rx2Apollo.from(call).firstOrError().map { it }
    }
}
