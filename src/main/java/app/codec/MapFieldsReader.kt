package app.codec

import w1.ResponseField.CustomTypeField
import y1.ResponseReader

object MapFieldsReader : (ResponseReader) -> League {

    override fun invoke(reader: ResponseReader): League {
        // Indices follow League.FIELDS order; each !! makes that field required and throws on
        // null.
        val fields = League.FIELDS
        return League(
            __typename = reader.g(fields[0])!!,
            id = reader.h<Any>(fields[1] as CustomTypeField)!! as String,
            title = reader.g(fields[2])!!,
            leagueLogo = reader.b(fields[3], LeagueLogoFieldsReader)!! as LeagueLogo
        )
    }
}
