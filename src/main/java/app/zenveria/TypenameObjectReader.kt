/*
 * Builds SearchTournamentQuery.ZenveRia from a typename and an object read by
 * SearchTournamentReader; both are required, so if either is missing it throws
 * NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TypenameObjectReader: Function1<ResponseReader, SearchTournamentQuery.ZenveRia> {
    override fun invoke(reader: ResponseReader): SearchTournamentQuery.ZenveRia = SearchTournamentQuery.ZenveRia(
        reader.readString(SearchTournamentQuery.ZenveRia.FIELDS[0])!!,
        reader.readObject(SearchTournamentQuery.ZenveRia.FIELDS[1], SearchTournamentReader)!!
    )
}
