package app.codec

import app.model2.MatchStatus
import app.model2.Side
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a DotaMapFragment.Map from entries 0 to 7 by position. Status and side strings are
 * mapped through fromValue. The first five reads throw on null, while the three nested objects
 * stay null when absent.
 */
val DotaSeriesWithMapsReader = { reader: ResponseReader ->
    val typename = reader.readString(DotaMapFragment.Map.FIELDS[0])!!
    val id = reader.readCustomType<String>(DotaMapFragment.Map.FIELDS[1] as ResponseField.CustomTypeField)!!
    val value = reader.readDouble(DotaMapFragment.Map.FIELDS[2])!!
    val status = MatchStatus.fromRawValue(reader.readString(DotaMapFragment.Map.FIELDS[3])!!)
    val side = Side.fromRawValue(reader.readString(DotaMapFragment.Map.FIELDS[4])!!)
    val direTeam = reader.readObject(DotaMapFragment.Map.FIELDS[5], PlayerGroupReader)
    val radiantTeam = reader.readObject(DotaMapFragment.Map.FIELDS[6], RosterReader)
    val graph = reader.readObject(DotaMapFragment.Map.FIELDS[7], TeamsReader)
    DotaMapFragment.Map(typename, id, value, status, side, direTeam, radiantTeam, graph)
}
