package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

public object ZenveRiaReader : (ResponseReader) -> SearchTeamQuery.ZenveRia {
   public override operator fun invoke(reader: ResponseReader): SearchTeamQuery.ZenveRia {
      val fields = SearchTeamQuery.ZenveRia.FIELDS
      val typename = reader.readString(fields[0])!!
      // Unlike __typename, the result read through LeagueListReader is passed on as returned, with
      // no !! check.
      return SearchTeamQuery.ZenveRia(typename, reader.readObject(
         fields[1],
         LeagueListReader
      ))
   }
}
