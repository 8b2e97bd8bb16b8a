/*
 * Builds a SearchTeamQuery.SearchTeams from the typename field and a list read element by element
 * through WrapperFromReader.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

public object LeagueListReader : (j_2) -> SearchTeamQuery.SearchTeams {
   public override operator fun invoke(reader: j_2): SearchTeamQuery.SearchTeams {
      val fields = SearchTeamQuery.SearchTeams.FIELDS
      val typename = reader.readString(fields[0])!!
      // A missing list, or any null element in it, throws NullPointerException through the !!
      // operators.
      val teams = reader.readList(fields[1], WrapperFromReader)!!.map { it!! }

      return SearchTeamQuery.SearchTeams(typename, teams)
   }
}
