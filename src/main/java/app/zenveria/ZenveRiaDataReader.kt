package app.zenveria

import y1.j_2

public object ZenveRiaDataReader : (j_2) -> SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
   public override operator fun invoke(reader: j_2): SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
      val fields = SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia.fields
      val typename = reader.g(fields[0])!!
      // Both values are required. A null throws NullPointerException, and a match center of any
      // other type throws ClassCastException.
      return SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia(
         typename, reader.b(
            fields[1],
            ZenveRiaLeagueReader
         )!! as SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter
      )
   }
}
