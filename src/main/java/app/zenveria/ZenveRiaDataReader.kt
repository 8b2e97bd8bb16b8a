package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

public object ZenveRiaDataReader : (ResponseReader) -> SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
   public override operator fun invoke(reader: ResponseReader): SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
      val fields = SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia.FIELDS
      val typename = reader.readString(fields[0])!!
      // Both values are required. A null throws NullPointerException, and a match center of any
      // other type throws ClassCastException.
      return SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia(
         typename, reader.readObject(
            fields[1],
            ZenveRiaLeagueReader
         )!! as SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter
      )
   }
}
