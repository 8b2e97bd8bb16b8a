/*
 * Builds GetPlayerListQuery.ZenveRiaPlayers for DataFieldMapper by reading the typename and then
 * getPlayers through GetPlayersReader; if either is missing it throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object ZenveRiaPlayersReader : Function1<ResponseReader, GetPlayerListQuery.ZenveRiaPlayers> {
    override fun invoke(reader: ResponseReader): GetPlayerListQuery.ZenveRiaPlayers = GetPlayerListQuery.ZenveRiaPlayers(
        reader.readString(GetPlayerListQuery.ZenveRiaPlayers.FIELDS[0])!!,
        reader.readObject(GetPlayerListQuery.ZenveRiaPlayers.FIELDS[1], GetPlayersReader)!!
    )
}
