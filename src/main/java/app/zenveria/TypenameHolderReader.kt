/*
 * Builds SearchTournamentQuery.Tournament from FIELDS[0] as a required typename and FIELDS[1] as a
 * fragment read with MatchSeriesMapper; a missing typename throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TypenameHolderReader: Function1<ResponseReader, SearchTournamentQuery.Tournament> {
    override fun invoke(reader: ResponseReader): SearchTournamentQuery.Tournament = SearchTournamentQuery.Tournament(
        reader.readString(SearchTournamentQuery.Tournament.FIELDS[0])!!,
        reader.readFragment(SearchTournamentQuery.Tournament.FIELDS[1],MatchSeriesMapper)
    )
}
