/*
 * Reads a chat object by position: the type name from Chat.FIELDS[0] and the ID custom scalar from
 * FIELDS[1], throwing if either is null.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.DotaSeriesWithMaps as DotaSeriesWithMapsFragment

val ChatReader = { reader: ResponseReader ->
    val (typename, id) = reader.readString(DotaSeriesWithMapsFragment.Chat.FIELDS[0])!! to
            reader.readCustomType<String>(DotaSeriesWithMapsFragment.Chat.FIELDS[1] as ResponseField.CustomTypeField)!!
    DotaSeriesWithMapsFragment.Chat(typename, id)
}
