/*
 * Reads a MapTeamFragment.Player by position from entries 0 to 4, requiring every value except
 * avatar, which stays null when absent.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * sportsTag is a nested object parsed by IntFieldReader; a missing one throws.
 */
val PlacementOddsReader = { reader: ResponseReader ->
    val typename = reader.readString(MapTeamFragment.Player.FIELDS[0])!!
    val id = reader.readCustomType<String>(MapTeamFragment.Player.FIELDS[1] as ResponseField.CustomTypeField)!!
    val nickname = reader.readString(MapTeamFragment.Player.FIELDS[2])!!
    val avatar = reader.readCustomType<Any>(MapTeamFragment.Player.FIELDS[3] as ResponseField.CustomTypeField)
    val sportsTag = reader.readObject(MapTeamFragment.Player.FIELDS[4], IntFieldReader)!!
    MapTeamFragment.Player(typename, id, nickname, avatar, sportsTag)
}
