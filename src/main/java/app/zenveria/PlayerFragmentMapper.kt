package app.zenveria

import app.codec.TeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a TeamByIdQuery.Team whose only payload is a TeamFragment. A missing __typename or fragment throws.
 */
object PlayerFragmentMapper : Function1<ResponseReader, TeamByIdQuery.Team> {
    override fun invoke(reader: ResponseReader): TeamByIdQuery.Team {
    val __typename = reader.readString(TeamByIdQuery.Team.FIELDS[0])!!
    // TeamFragment is read from the same object through VoteSeriesResultAdapter.
    val teamFragment = reader.readFragment(TeamByIdQuery.Team.TeamFragments.FIELDS[0],
        VoteSeriesResultAdapter) as TeamFragment
    return TeamByIdQuery.Team(
            __typename = __typename,
            fragments = TeamByIdQuery.Team.TeamFragments(
                teamFragment = teamFragment
            )
        )
    }
}
