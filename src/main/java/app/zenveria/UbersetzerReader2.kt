package app.zenveria

import com.apollographql.apollo.api.ResponseField

/**
 * Position 0 is the typename and position 1 is a custom-scalar string. A null in either throws.
 */
object UbersetzerReader2 : (y1.j_2) -> MatchsByIdQuery.Team2Team {
    override fun invoke(reader: y1.j_2): MatchsByIdQuery.Team2Team {
        val fields: Array<ResponseField> = MatchsByIdQuery.Team2Team.FIELDS
        return MatchsByIdQuery.Team2Team(
            reader.g(fields[0])!!, reader.h<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}
