package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerFragmentGroupReader: Lambda<TeamFragment.TeamLineup>(1), Function1<ResponseReader, TeamFragment.TeamLineup> {
    override fun invoke(it: ResponseReader): TeamFragment.TeamLineup {
        val __typename = it.readString(TeamFragment.TeamLineup.FIELDS.get(0))!!
        val playerFragment = it.readFragment(
            TeamFragment.TeamLineup.TeamLineupFragments.FIELDS.get(0), PlayerFragmentMapper)
        // The cast requires the player fragment. A null result from PlayerFragmentMapper throws
        // and aborts the lineup read.
        return TeamFragment.TeamLineup(__typename, TeamFragment.TeamLineup.TeamLineupFragments(playerFragment as PlayerFragment))
    }
}
