/*
 * Parses a DotaSeriesWithMaps.League from a response reader, taking its type name, ID, title and a
 * nested ubersetzer object.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object MapFieldsReader : (ResponseReader) -> DotaSeriesWithMaps.League {

    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.League {
        // Indices follow DotaSeriesWithMaps.League.FIELDS order; each !! makes that field required and throws on
        // null.
        val fields = DotaSeriesWithMaps.League.FIELDS
        // The ID custom scalar is read untyped as Any and then cast, so a non-String adapter
        // result throws ClassCastException.
        return DotaSeriesWithMaps.League(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!! as String,
            title = reader.readString(fields[2])!!,
            ubersetzer = reader.readObject(fields[3], PairReader)!!
        )
    }
}
