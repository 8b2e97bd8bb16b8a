package app.zenveria

import y1.j_2

public object LeagueListReader : (j_2) -> SearchTeamQuery.SearchTeams {
   public override operator fun invoke(reader: j_2): SearchTeamQuery.SearchTeams {
      val fields = SearchTeamQuery.SearchTeams.FIELDS
      val typename = reader.g(fields[0])!!
      // A missing list or any null entry throws NullPointerException.
      val teams = reader.a(fields[1], ContainerParser2)!!.map { it!! }

      return SearchTeamQuery.SearchTeams(typename, teams)
   }
}
