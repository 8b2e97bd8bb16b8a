/*
 * Reads a MatchsByIdQuery.Team3 from __typename and a custom scalar read as String. fields[1] is
 * cast to CustomTypeField, so any other field kind throws ClassCastException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object UbersetzerReader2 : (ResponseReader) -> MatchsByIdQuery.Team3 {
    override fun invoke(reader: ResponseReader): MatchsByIdQuery.Team3 {
        val fields: Array<ResponseField> = MatchsByIdQuery.Team3.FIELDS
        return MatchsByIdQuery.Team3(
            reader.readString(fields[0])!!, reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
