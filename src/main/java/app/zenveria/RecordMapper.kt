/*
 * Builds a TeamListQuery.Team from its required __typename and a fragment parsed by
 * TournamentParser; a null in either throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecordMapper : (ResponseReader) -> TeamListQuery.Team {
    override fun invoke(reader: ResponseReader): TeamListQuery.Team {
        return TeamListQuery.Team(
            __typename = reader.readString(TeamListQuery.Team.RESPONSE_FIELDS[0])!!,
            fragments = TeamListQuery.Team.Fragments(
                reader.readFragment(TeamListQuery.Team.Fragments.RESPONSE_FIELDS[0], TournamentParser)!!)
        )
    }
}
