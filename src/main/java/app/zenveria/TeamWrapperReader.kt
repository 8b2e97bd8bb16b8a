/*
 * Builds a SeriesByIdQuery.ZenveRia from __typename and the index-1 object parsed by TeamReader;
 * with no !!, a missing object passes through as null.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object TeamWrapperReader : (ResponseReader) -> SeriesByIdQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): SeriesByIdQuery.ZenveRia {
        val fields: Array<ResponseField> = SeriesByIdQuery.ZenveRia.FIELDS
        return SeriesByIdQuery.ZenveRia(
            reader.readString(fields[0])!!, reader.readObject(fields[1], TeamReader)
        )
    }
}
