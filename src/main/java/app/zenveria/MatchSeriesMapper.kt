package app.zenveria

import app.codec.LeagueSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MatchSeriesMapper : Function1<ResponseReader, SearchTournamentQuery.AsZenveRiaLeague> {
  override fun invoke(reader: ResponseReader): SearchTournamentQuery.AsZenveRiaLeague {
    val typename = reader.readString(SearchTournamentQuery.AsZenveRiaLeague.FIELDS[0])!!
    // The fragment key comes from AsZenveRiaLeague.Fragments.FIELDS, and MapFragmentReader builds the
    // LeagueSearchFragment. A null result throws through !!.
    val fragment = reader.readFragment<LeagueSearchFragment>(SearchTournamentQuery.AsZenveRiaLeague.Fragments.FIELDS[0],
        MapFragmentReader)!!
    return SearchTournamentQuery.AsZenveRiaLeague(
        typename,
        SearchTournamentQuery.AsZenveRiaLeague.Fragments(fragment)
    )
  }
}
