/*
 * Reads a SeriesListQuery.ZenveRia: __typename as a required string, then the second field as an
 * object built by MapTeamReader and cast to CyberMatchCenter; a null object makes that non-null
 * cast throw.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object ZenveRiaReader3 : (ResponseReader) -> SeriesListQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): SeriesListQuery.ZenveRia {
        val field0 = SeriesListQuery.ZenveRia.FIELDS[0]
        val field1 = SeriesListQuery.ZenveRia.FIELDS[1]
        return SeriesListQuery.ZenveRia(
            reader.readString(field0)!!,
            reader.readObject(field1, MapTeamReader) as SeriesListQuery.CyberMatchCenter
        )
    }
}
