/*
 * Builds a CyberMatchCenter for SeriesListSplitTournamentByDateAndPlayerIdQuery. It reads the
 * typename, then the CyberMatchCenterFragment that TeamSearchFragmentReader returns, and wraps
 * that fragment in Fragments. ZenveRiaDataReader uses this object to read its nested field.
 */
package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object ZenveRiaLeagueReader : (j_2) -> SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter {
   public override operator fun invoke(reader: j_2): SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter {
      val typename = reader.readString(SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter.FIELDS[0])!!
      // Reads through the FIELDS entry of Fragments, not through CyberMatchCenter.FIELDS. A null
      // result throws NullPointerException, and any other type throws ClassCastException.
      val fragment = reader.readFragment(
         SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter.Fragments.FIELDS[0],
         TeamSearchFragmentReader
      )!! as CyberMatchCenterFragment
      return SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter(
         typename, SeriesListSplitTournamentByDateAndPlayerIdQuery.CyberMatchCenter.Fragments(
            fragment
         )
      )
   }
}
