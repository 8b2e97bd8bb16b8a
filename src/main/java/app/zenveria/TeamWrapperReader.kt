package app.zenveria

import com.apollographql.apollo.api.ResponseField

/**
 * The typename is required. The series result is passed on as returned, with no null check.
 */
object TeamWrapperReader : (y1.j_2) -> SeriesByIdQuery.SeriesWrapper {
    override fun invoke(reader: y1.j_2): SeriesByIdQuery.SeriesWrapper {
        val fields: Array<ResponseField> = SeriesByIdQuery.SeriesWrapper.FIELDS
        return SeriesByIdQuery.SeriesWrapper(
            reader.g(fields[0])!!, reader.b(fields[1], TeamReader)
        )
    }
}
