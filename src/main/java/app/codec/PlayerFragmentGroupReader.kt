package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerFragmentGroupReader: Lambda<TeamFragment.Lineup>(1), Function1<ResponseReader, TeamFragment.Lineup> {
    override fun invoke(it: ResponseReader): TeamFragment.Lineup {
        val __typename = it.readString(TeamFragment.Lineup.FIELDS.get(0))!!
        val playerFragment = it.readFragment(
            TeamFragment.Lineup.Fragments.FIELDS.get(0), PlayerFragment.PlayerFragmentMapper::read)
        // The cast requires the player fragment. A null result from PlayerFragmentMapper.read throws
        // and aborts the lineup read.
        return TeamFragment.Lineup(__typename, TeamFragment.Lineup.Fragments(playerFragment as PlayerFragment))
    }
}
