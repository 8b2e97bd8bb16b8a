package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object MapFieldsReader : (ResponseReader) -> League {

    override fun invoke(reader: ResponseReader): League {
        // Indices follow League.FIELDS order; each !! makes that field required and throws on
        // null.
        val fields = League.FIELDS
        return League(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!! as String,
            title = reader.readString(fields[2])!!,
            leagueLogo = reader.readObject(fields[3], LeagueLogoFieldsReader)!! as LeagueLogo
        )
    }
}
