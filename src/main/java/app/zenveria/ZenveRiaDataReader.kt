/*
 * Builds SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia from its typename and from the
 * nested object that ZenveRiaLeagueReader reads at FIELDS[1].
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object ZenveRiaDataReader : (j_2) -> SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
   public override operator fun invoke(reader: j_2): SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia {
      val fields = SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia.FIELDS
      val typename = reader.readString(fields[0])!!
      // Because of the !! and the cast, a null nested object throws NullPointerException and an
      // object of another type throws ClassCastException.
      return SeriesListSplitTournamentByDateAndPlayerIdQuery.ZenveRia(
         typename, reader.readObject(
            fields[1],
            ZenveRiaLeagueReader
         )!! as SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter
      )
   }
}
