/*
 * Builds MatchsByIdQuery.Team1 from a typename and an object read by CustomTypeFieldMapper; a
 * missing value throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TypenameTeamReader: Function1<ResponseReader, MatchsByIdQuery.Team1> {
    override fun invoke(reader: ResponseReader): MatchsByIdQuery.Team1 = MatchsByIdQuery.Team1(
        reader.readString(MatchsByIdQuery.Team1.FIELDS[0])!!,
        reader.readObject(MatchsByIdQuery.Team1.FIELDS[1],CustomTypeFieldMapper)!!
    )
}
