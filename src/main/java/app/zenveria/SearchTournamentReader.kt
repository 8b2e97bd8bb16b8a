/*
 * Builds a SearchTournament from a response reader, reading __typename and the tournaments list by
 * their index in FIELDS. Each list item produced by TeamSummaryMapper is cast to Tournament, and a
 * null from either read throws.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchTournamentReader : (ResponseReader) -> SearchTournamentQuery.SearchTournament {
    override fun invoke(reader: ResponseReader): SearchTournamentQuery.SearchTournament {
        val field0 = SearchTournamentQuery.SearchTournament.FIELDS[0]
        val field1 = SearchTournamentQuery.SearchTournament.FIELDS[1]
        return SearchTournamentQuery.SearchTournament(
            reader.readString(field0)!!,
            reader.readList(field1, TeamSummaryMapper)!!.map {
                it as SearchTournamentQuery.Tournament
            }
        )
    }
}
