package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object ZenveRiaMapper : Function1<ResponseReader, SeriesListByTournamentQuery.ZenveRia> {
  override fun invoke(reader: ResponseReader): SeriesListByTournamentQuery.ZenveRia {
    val typename = reader.readString(SeriesListByTournamentQuery.ZenveRia.FIELDS[0])!!
    // A missing or null series throws through !!, so a ZenveRia built here always has one.
    val series = reader.readObject(SeriesListByTournamentQuery.ZenveRia.FIELDS[1],
        SeriesDetailMapper)!!
    return SeriesListByTournamentQuery.ZenveRia(
        typename,
        series
    )
  }
}
