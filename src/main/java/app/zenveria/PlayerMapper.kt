/*
 * Builds PlayerByIdQuery.Player from the __typename at Player.RESPONSE_FIELDS[0] and the
 * PlayerFragment read through FragmentMapper; if either is null, a NullPointerException is thrown.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerMapper : (ResponseReader) -> PlayerByIdQuery.Player {
    override fun invoke(reader: ResponseReader): PlayerByIdQuery.Player{
        return PlayerByIdQuery.Player(
            __typename = reader.readString(PlayerByIdQuery.Player.RESPONSE_FIELDS[0])!!,
                fragments = PlayerByIdQuery.Player.Fragments(
                    playerFragment = reader.readFragment(PlayerByIdQuery.Player.Fragments.RESPONSE_FIELDS[0], FragmentMapper)!!))
    }

}
