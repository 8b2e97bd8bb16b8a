package app.zenveria

import app.codec.TeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads TeamByIdQuery.ZenveRia: __typename, then the team, whose TeamFragment is read from the
 * same object through VoteSeriesResultAdapter. Every part is required and throws when absent.
 */
internal object TeamByIdZenveRiaReader : Function1<ResponseReader, TeamByIdQuery.ZenveRia> {
    override fun invoke(reader: ResponseReader): TeamByIdQuery.ZenveRia {
        val fields = TeamByIdQuery.ZenveRia.FIELDS
        val typename = reader.readString(fields[0])!!
        val team = reader.readObject(fields[1]) { teamReader ->
            TeamByIdQuery.Team(
                teamReader.readString(TeamByIdQuery.Team.FIELDS[0])!!,
                TeamByIdQuery.Team.TeamFragments(
                    teamReader.readFragment(
                        TeamByIdQuery.Team.TeamFragments.FIELDS[0],
                        VoteSeriesResultAdapter
                    ) as TeamFragment
                )
            )
        }!!
        return TeamByIdQuery.ZenveRia(typename, team)
    }
}
