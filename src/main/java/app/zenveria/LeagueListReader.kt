package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

public object LeagueListReader : (ResponseReader) -> SearchTeamQuery.SearchTeams {
   public override operator fun invoke(reader: ResponseReader): SearchTeamQuery.SearchTeams {
      val fields = SearchTeamQuery.SearchTeams.FIELDS
      val typename = reader.readString(fields[0])!!
      // A missing list or any null entry throws NullPointerException.
      val teams = reader.readList(fields[1], WrapperFromReader)!!.map { it!! }

      return SearchTeamQuery.SearchTeams(typename, teams)
   }
}
