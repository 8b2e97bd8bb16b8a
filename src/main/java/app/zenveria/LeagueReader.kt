package app.zenveria

import app.codec.LeagueFragment
import y1.j_2

public object LeagueReader : (j_2) -> LeagueByIdQuery.League {
   public override operator fun invoke(reader: j_2): LeagueByIdQuery.League {
      // __typename and the LeagueFragment are both required. A null value throws
      // NullPointerException, and a fragment of the wrong type throws ClassCastException.
      val typename = reader.g(LeagueByIdQuery.League.RESPONSE_FIELDS[0])!!
      return LeagueByIdQuery.League(
         typename, LeagueByIdQuery.League.Fragments(
            reader.e(
               LeagueByIdQuery.League.Fragments.FIELDS[0],
               TeamParser
            )!! as LeagueFragment
         )
      )
   }
}
