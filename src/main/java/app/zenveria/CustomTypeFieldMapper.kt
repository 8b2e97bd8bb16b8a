/*
 * Builds a MatchsByIdQuery.Team from a reader: the string at FIELDS[0] and a custom-scalar value
 * read as String at FIELDS[1]. Either being null throws through !!.
 */
package app.zenveria

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomTypeFieldMapper : Function1<ResponseReader, MatchsByIdQuery.Team> {
  override fun invoke(reader: ResponseReader): MatchsByIdQuery.Team {
    val typename = reader.readString(MatchsByIdQuery.Team.FIELDS[0])!!
    val value =
        reader.readCustomType<String>(MatchsByIdQuery.Team.FIELDS[1] as ResponseField.CustomTypeField)!!
    return MatchsByIdQuery.Team(
        typename,
        value
    )
  }
}
