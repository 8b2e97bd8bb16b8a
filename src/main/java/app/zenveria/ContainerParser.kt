/*
 * Builds a LeagueByIdQuery.ZenveRia from a response reader, pairing the required typename with a
 * league object read by LeagueReader.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object ContainerParser : (ResponseReader) -> LeagueByIdQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): LeagueByIdQuery.ZenveRia {
        // The !! on the typename and the cast to League both throw when the response leaves that
        // value null.
        return LeagueByIdQuery.ZenveRia(reader.readString(LeagueByIdQuery.ZenveRia.FIELDS.get(0))!!, reader.readObject(LeagueByIdQuery.ZenveRia.FIELDS.get(1), LeagueReader) as LeagueByIdQuery.League)
    }
}
