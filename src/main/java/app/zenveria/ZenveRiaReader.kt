package app.zenveria

import y1.j_2

public object ZenveRiaReader : (j_2) -> SearchTeamQuery.ZenveRia {
   public override operator fun invoke(reader: j_2): SearchTeamQuery.ZenveRia {
      val fields = SearchTeamQuery.ZenveRia.FIELDS
      val typename = reader.g(fields[0])!!
      // Unlike __typename, the result read through LeagueListReader is passed on as returned, with
      // no !! check.
      return SearchTeamQuery.ZenveRia(typename, reader.b(
         fields[1],
         LeagueListReader
      ))
   }
}
