/*
 * Decodes the searchPlayers object of a SearchPlayer reply into SearchPlayers by reading its
 * __typename and then every player element.
 */
package app.zenveria

import app.codec.PlayerSearchFragment
import app.zenveria.SearchPlayerQuery.Player
import app.zenveria.SearchPlayerQuery.SearchPlayers
import com.apollographql.apollo.api.internal.ResponseReader

object SearchPlayersMapper : Function1<ResponseReader, SearchPlayers> {
    override fun invoke(reader: ResponseReader): SearchPlayers {
        val __typename = reader.readString(SearchPlayers.FIELDS[0])!!
        // readObject gives a reader for each element, and PlayerSearchFragmentMapper reads from
        // that same reader. A missing list or a null element throws, so players never holds nulls.
        val players = reader.readList<Player>(SearchPlayers.FIELDS[1]) { reader ->
            reader.readObject<Player> { reader ->
                Player(
                    __typename = reader.readString(Player.FIELDS[0])!!,
                    fragments = Player.Fragments(
                        playerSearchFragment = PlayerSearchFragment.PlayerSearchFragmentMapper.read(reader)
                    )
                )
            }!!
        }!!.map { it!! }
        return SearchPlayers(
            __typename = __typename,
            players = players
        )
    }
}
