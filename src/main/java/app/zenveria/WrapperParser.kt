/*
 * Builds a SearchTeamQuery.Team from its required typename and a TeamSearchFragment read by
 * TournamentParser; the cast throws if that fragment is null.
 */
package app.zenveria

import app.codec.TeamSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object WrapperParser : (ResponseReader) -> SearchTeamQuery.Team {
    override fun invoke(reader: ResponseReader): SearchTeamQuery.Team {
        return SearchTeamQuery.Team(reader.readString(SearchTeamQuery.Team.FIELDS.get(0))!!, SearchTeamQuery.Team.Fragments(reader.readFragment(SearchTeamQuery.Team.Fragments.FIELDS.get(0), TournamentParser) as TeamSearchFragment))
    }
}
