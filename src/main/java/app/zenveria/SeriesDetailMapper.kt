package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SeriesDetailMapper : Function1<ResponseReader, SeriesListByTournamentQuery.Series> {
  override fun invoke(reader: ResponseReader): SeriesListByTournamentQuery.Series {
    val typename = reader.readString(SeriesListByTournamentQuery.Series.FIELDS[0])!!
    // The fragment key comes from SeriesFragments.FIELDS, not Series.FIELDS. A null fragment
    // throws through !!, so a series always carries one.
    val fragment = reader.readFragment<CyberMatchCenterFragment>(SeriesListByTournamentQuery.Series.SeriesFragments.FIELDS[0],
        SeriesMapReader)!!
    return SeriesListByTournamentQuery.Series(
        typename,
        SeriesListByTournamentQuery.Series.SeriesFragments(fragment)
    )
  }
}
