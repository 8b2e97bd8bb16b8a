/*
 * Builds a SeriesByIdQuery.Series from a reader. It reads __typename at index 0 of Series.FIELDS,
 * then the DotaSeriesWithMaps fragment through ProfileFragmentMapper; a null at either step throws
 * through !!.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.DotaSeriesWithMaps
import com.apollographql.apollo.api.ResponseField

object TeamReader : (ResponseReader) -> SeriesByIdQuery.Series {
    override fun invoke(reader: ResponseReader): SeriesByIdQuery.Series {
        val fields: Array<ResponseField> = SeriesByIdQuery.Series.FIELDS
        return SeriesByIdQuery.Series(
            reader.readString(fields[0])!!,
            SeriesByIdQuery.Series.Fragments(
                reader.readFragment<DotaSeriesWithMaps>(SeriesByIdQuery.Series.Fragments.FIELDS[0], ProfileFragmentMapper)!!
            )
        )
    }
}
