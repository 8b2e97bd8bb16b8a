/*
 * Builds MatchsByIdQuery.Team2 from a string at FIELDS[0] and a nested object at FIELDS[1], which
 * UbersetzerReader2 parses. A null for either throws through !!.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object GameCardFragmentMapper : Function1<ResponseReader, MatchsByIdQuery.Team2> {
  override fun invoke(reader: ResponseReader): MatchsByIdQuery.Team2 {
    val typename = reader.readString(MatchsByIdQuery.Team2.FIELDS[0])!!
    val ubersetzer = reader.readObject(MatchsByIdQuery.Team2.FIELDS[1], UbersetzerReader2)!!
    return MatchsByIdQuery.Team2(
        typename,
        ubersetzer
    )
  }
}
