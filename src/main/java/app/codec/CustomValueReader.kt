/*
 * Builds a MapTeamFragment.Hero from a response reader, reading its type name and the
 * rectangleImage custom scalar untyped as Any.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomValueReader : (ResponseReader) -> MapTeamFragment.Hero {

    override fun invoke(reader: ResponseReader): MapTeamFragment.Hero {

        val fields = MapTeamFragment.Hero.FIELDS
        // Both reads are forced with !!, so a null in either field throws.
        return MapTeamFragment.Hero(
            __typename = reader.readString(fields[0])!!,
            rectangleImage = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
