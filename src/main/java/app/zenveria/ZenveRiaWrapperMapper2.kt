package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename at index 0 and cyber at index 1 via ZenveRiaMapper2. A null in either throws.
 */
internal object ZenveRiaWrapperMapper2 : (ResponseReader) -> SeriesListQuery2.ZenveRia {
    override fun invoke(reader: ResponseReader): SeriesListQuery2.ZenveRia {
        return SeriesListQuery2.ZenveRia(
            __typename = reader.readString(SeriesListQuery2.ZenveRia.RESPONSE_FIELDS[0])!!,
            cyberMatchCenter = reader.readObject(SeriesListQuery2.ZenveRia.RESPONSE_FIELDS[1], ZenveRiaMapper2)!!
        )
    }
}
