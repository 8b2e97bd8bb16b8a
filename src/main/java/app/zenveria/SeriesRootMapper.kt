/*
 * Builds GetPlayerListQuery.Player from its type name at FIELDS[0] and a PlayerSearchFragment that
 * ResponseMapper reads under PlayerFragments.FIELDS[0]. A null in either throws through !!.
 * SeriesEntryMapper calls this for each list item.
 */
package app.zenveria

import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SeriesRootMapper : Function1<ResponseReader, GetPlayerListQuery.Player> {
  override fun invoke(reader: ResponseReader): GetPlayerListQuery.Player {
    val typename = reader.readString(GetPlayerListQuery.Player.FIELDS[0])!!
    val fragment = reader.readFragment<PlayerSearchFragment>(GetPlayerListQuery.Player.PlayerFragments.FIELDS[0],
        ResponseMapper)!!
    return GetPlayerListQuery.Player(
        typename,
        GetPlayerListQuery.Player.PlayerFragments(fragment)
    )
  }
}
