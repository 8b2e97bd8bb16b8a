package app.zenveria

import app.codec.TeamFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Team whose only payload is a TeamFragment. A missing __typename or fragment throws.
 */
object PlayerFragmentMapper : Function1<ResponseReader, Team> {
    override fun invoke(reader: ResponseReader): Team {
    val __typename = reader.readString(Team.FIELDS[0])!!
    // TeamFragment takes its values positionally from FIELDS[0], FIELDS[1] and the ubersetzer
    // object at FIELDS[2]. Reordering FIELDS changes which value lands in which parameter.
    val teamFragment = reader.readFragment<TeamFragment>(Team.TeamFragments.FIELDS[0]) { reader ->
        TeamFragment(reader.readString(TeamFragment.FIELDS[0]), reader.readString(TeamFragment.FIELDS[1]), reader.readObject<TeamFragment.Ubersetzer>(TeamFragment.FIELDS[2]) { reader ->
            TeamFragment.Ubersetzer(reader.readString(TeamFragment.Ubersetzer.FIELDS[0]), reader.readString(TeamFragment.Ubersetzer.FIELDS[1]))
        })
    }!!
    return Team(
            __typename = __typename,
            fragments = Team.TeamFragments(
                teamFragment = teamFragment
            )
        )
    }
}
