package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader
import app.zenveria.DataParser as SeriesMapReader

object SeriesDetailMapper : Function1<ResponseReader, SeriesListByTournamentQuery.CyberMatchCenter> {
  override fun invoke(reader: ResponseReader): SeriesListByTournamentQuery.CyberMatchCenter {
    val typename = reader.readString(SeriesListByTournamentQuery.CyberMatchCenter.FIELDS[0])!!
    // The fragment key comes from CyberMatchCenterFragments.FIELDS, not CyberMatchCenter.FIELDS. A null fragment
    // throws through !!, so a series always carries one.
    val fragment = reader.readFragment<CyberMatchCenterFragment>(SeriesListByTournamentQuery.CyberMatchCenter.CyberMatchCenterFragments.FIELDS[0],
        SeriesMapReader)!!
    return SeriesListByTournamentQuery.CyberMatchCenter(
        typename,
        SeriesListByTournamentQuery.CyberMatchCenter.CyberMatchCenterFragments(fragment)
    )
  }
}
