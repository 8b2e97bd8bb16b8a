/*
 * Builds a GetTournamentListQuery.AsZenveRiaLeague from a ResponseReader by reading its type name,
 * then its league search fragment through LeagueSearchFragmentMapper.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object NodeReader :
    (ResponseReader) -> GetTournamentListQuery.AsZenveRiaLeague {

    override fun invoke(reader: ResponseReader): GetTournamentListQuery.AsZenveRiaLeague {
        val typename =
            reader.readString(GetTournamentListQuery.AsZenveRiaLeague.FIELDS[0])!!
        // Both reads end in !!, so a missing value throws instead of producing null.
        val leagueSearchFragment =
            reader.readFragment(GetTournamentListQuery.AsZenveRiaLeague.Fragments.FIELDS[0]) {
                LeagueSearchFragmentMapper.invoke(
                    it
                )
            }!!
        return GetTournamentListQuery.AsZenveRiaLeague(typename, fragments = GetTournamentListQuery.AsZenveRiaLeague.Fragments(leagueSearchFragment))
    }

}
