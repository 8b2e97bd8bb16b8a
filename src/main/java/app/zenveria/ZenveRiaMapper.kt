package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object ZenveRiaMapper : Function1<ResponseReader, SeriesListByTournamentQuery.ZenveRiaWithMatchCenter> {
  override fun invoke(reader: ResponseReader): SeriesListByTournamentQuery.ZenveRiaWithMatchCenter {
    val typename = reader.readString(SeriesListByTournamentQuery.ZenveRiaWithMatchCenter.FIELDS[0])!!
    // A missing or null series throws through !!, so a ZenveRia built here always has one.
    val series = reader.readObject(SeriesListByTournamentQuery.ZenveRiaWithMatchCenter.FIELDS[1],
        SeriesDetailMapper)!!
    return SeriesListByTournamentQuery.ZenveRiaWithMatchCenter(
        typename,
        series
    )
  }
}
