package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads Chat in FIELDS order. Each !! throws if that required field comes back null.
 */
val ChatReader = { reader: ResponseReader ->
    val (typename, id) = reader.readString(DotaSeriesWithMaps.Chat.FIELDS[0])!! to
            reader.readCustomType<String>(DotaSeriesWithMaps.Chat.FIELDS[1] as ResponseField.CustomTypeField)!!
    DotaSeriesWithMaps.Chat(typename, id)
}
