package app.zenveria

import app.codec.DotaSeriesWithMaps
import com.apollographql.apollo.api.ResponseField

/**
 * Builds SeriesByIdQuery.Series from a typename and a DotaSeriesWithMaps fragment. If either is
 * missing, it throws.
 */
object TeamReader : (y1.j_2) -> SeriesByIdQuery.Series {
    override fun invoke(reader: y1.j_2): SeriesByIdQuery.Series {
        val fields: Array<ResponseField> = SeriesByIdQuery.Series.FIELDS
        return SeriesByIdQuery.Series(
            reader.g(fields[0])!!,
            SeriesByIdQuery.Series.Fragments(
                reader.e<DotaSeriesWithMaps>(SeriesByIdQuery.Series.Fragments.FIELDS[0], ProfileFragmentMapper)!!
            )
        )
    }
}
