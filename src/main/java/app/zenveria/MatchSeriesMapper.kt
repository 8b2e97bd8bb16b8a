package app.zenveria

import app.codec.LeagueSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MatchSeriesMapper : Function1<ResponseReader, SearchTournamentQuery.Data2> {
  override fun invoke(reader: ResponseReader): SearchTournamentQuery.Data2 {
    val typename = reader.readString(SearchTournamentQuery.Data2.FIELDS[0])!!
    // The fragment key comes from Data2Fragments.FIELDS, and MapFragmentReader builds the
    // LeagueSearchFragment. A null result throws through !!.
    val fragment = reader.readFragment<LeagueSearchFragment>(SearchTournamentQuery.Data2.Data2Fragments.FIELDS[0],
        MapFragmentReader)!!
    return SearchTournamentQuery.Data2(
        typename,
        SearchTournamentQuery.Data2.Data2Fragments(fragment)
    )
  }
}
