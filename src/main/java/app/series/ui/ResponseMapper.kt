/*
 * Pulls the match-center fragment out of a GraphQL response for any of three series query types
 * and pairs it with the response errors.
 */
package app.series.ui

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import extensions.hasNonEmptyList
import app.codec.CyberMatchCenterFragment
import queries.SeriesT2Query
import queries.SeriesT3Query
import queries.SeriesT5Query

object ResponseMapper : (Response<Operation.Data>) -> Pair<CyberMatchCenterFragment?, List<Error>?> {

    override fun invoke(response: Response<Operation.Data>): Pair<CyberMatchCenterFragment?, List<Error>?> {
        val it = response.data
        // Any other data type, including null data, throws instead of returning a pair.
        val matchCenter = when (it) {
            is SeriesT2Query.Data -> it.dota.series.fragments.cyberMatchCenterFragment
            is SeriesT3Query.Data -> it.dota.series.fragments.cyberMatchCenterFragment
            is SeriesT5Query.Data -> it.dota.series.fragments.cyberMatchCenterFragment
            else -> throw IllegalArgumentException("it.data is not supported type or null")
        }

        // Errors become null whenever hasNonEmptyList reports true for the response.
        return Pair(matchCenter, if (hasNonEmptyList(response)) null else response.errors)
    }
}
