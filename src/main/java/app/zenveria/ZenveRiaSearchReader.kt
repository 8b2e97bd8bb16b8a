/*
 * Reads a MatchsByIdQuery.ZenveRia: a required __typename string, then the series object through
 * SeriesReader, cast to a nullable Series so that an absent series stays null.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object ZenveRiaSearchReader : (ResponseReader) -> MatchsByIdQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): MatchsByIdQuery.ZenveRia {
        val field0 = MatchsByIdQuery.ZenveRia.FIELDS[0]
        val field1 = MatchsByIdQuery.ZenveRia.FIELDS[1]
        return MatchsByIdQuery.ZenveRia(
            reader.readString(field0)!!,
            reader.readObject(field1, SeriesReader) as MatchsByIdQuery.Series?
        )
    }
}
