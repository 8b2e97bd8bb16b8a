/*
 * Builds GetPlayers, reading each players item through SeriesEntryMapper; a missing typename, a
 * missing list or a null item throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object GetPlayersReader : Function1<ResponseReader, GetPlayerListQuery.GetPlayers> {
    override fun invoke(reader: ResponseReader): GetPlayerListQuery.GetPlayers = GetPlayerListQuery.GetPlayers(
        reader.readString(GetPlayerListQuery.GetPlayers.FIELDS[0])!!,
        reader.readList(GetPlayerListQuery.GetPlayers.FIELDS[1], SeriesEntryMapper)!!.mapNotNull { it!! }
    )

}
