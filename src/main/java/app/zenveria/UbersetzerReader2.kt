package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * Position 0 is the typename and position 1 is a custom-scalar string. A null in either throws.
 */
object UbersetzerReader2 : (ResponseReader) -> MatchsByIdQuery.Team2Team {
    override fun invoke(reader: ResponseReader): MatchsByIdQuery.Team2Team {
        val fields: Array<ResponseField> = MatchsByIdQuery.Team2Team.FIELDS
        return MatchsByIdQuery.Team2Team(
            reader.readString(fields[0])!!, reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
