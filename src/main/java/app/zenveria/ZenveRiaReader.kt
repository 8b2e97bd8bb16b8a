/*
 * Builds a SearchTeamQuery.ZenveRia from its typename and from the SearchTeams object that
 * LeagueListReader reads at FIELDS[1].
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object ZenveRiaReader : (j_2) -> SearchTeamQuery.ZenveRia {
   public override operator fun invoke(reader: j_2): SearchTeamQuery.ZenveRia {
      val fields = SearchTeamQuery.ZenveRia.FIELDS
      val typename = reader.readString(fields[0])!!
      // Unlike the typename, the nested object is passed on without !!, so a missing value is not
      // turned into an exception here.
      return SearchTeamQuery.ZenveRia(typename, reader.readObject(
         fields[1],
         LeagueListReader
      ))
   }
}
