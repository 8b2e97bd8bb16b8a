/*
 * Builds a LeagueByIdQuery.League by reading its typename, then the LeagueFragment that TeamParser
 * returns for the fragment field.
 */
package app.zenveria

import app.codec.LeagueFragment
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object LeagueReader : (j_2) -> LeagueByIdQuery.League {
   public override operator fun invoke(reader: j_2): LeagueByIdQuery.League {
      val typename = reader.readString(LeagueByIdQuery.League.RESPONSE_FIELDS[0])!!
      // A null fragment throws NullPointerException, and a result that is not a LeagueFragment
      // throws ClassCastException.
      return LeagueByIdQuery.League(
         typename, LeagueByIdQuery.League.Fragments(
            reader.readFragment(
               LeagueByIdQuery.League.Fragments.FIELDS[0],
               TeamParser
            )!! as LeagueFragment
         )
      )
   }
}
