package app.codec

import app.model2.MatchStatus
import app.model2.Side
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a DotaMapFragment.DotaMap from entries 0 to 7 by position. Status and side strings are
 * mapped through fromValue. The first five reads throw on null, while the three nested objects
 * stay null when absent.
 */
val DotaSeriesWithMapsReader = { reader: ResponseReader ->
    val typename = reader.readString(DotaMapFragment.DotaMap.FIELDS[0])!!
    val id = reader.readCustomType<String>(DotaMapFragment.DotaMap.FIELDS[1] as ResponseField.CustomTypeField)!!
    val value = reader.readDouble(DotaMapFragment.DotaMap.FIELDS[2])!!
    val status = MatchStatus.fromValue(reader.readString(DotaMapFragment.DotaMap.FIELDS[3])!!)
    val side = Side.fromValue(reader.readString(DotaMapFragment.DotaMap.FIELDS[4])!!)
    val direTeam = reader.readObject(DotaMapFragment.DotaMap.FIELDS[5], DireTeamReader)
    val radiantTeam = reader.readObject(DotaMapFragment.DotaMap.FIELDS[6], RadiantTeamReader)
    val graph = reader.readObject(DotaMapFragment.DotaMap.FIELDS[7], GraphReader)
    DotaMapFragment.DotaMap(typename, id, value, status, side, direTeam, radiantTeam, graph)
}
