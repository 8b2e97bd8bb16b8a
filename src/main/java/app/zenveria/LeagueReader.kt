package app.zenveria

import app.codec.LeagueFragment
import com.apollographql.apollo.api.internal.ResponseReader

public object LeagueReader : (ResponseReader) -> LeagueByIdQuery.League {
   public override operator fun invoke(reader: ResponseReader): LeagueByIdQuery.League {
      // __typename and the LeagueFragment are both required. A null value throws
      // NullPointerException, and a fragment of the wrong type throws ClassCastException.
      val typename = reader.readString(LeagueByIdQuery.League.RESPONSE_FIELDS[0])!!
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
