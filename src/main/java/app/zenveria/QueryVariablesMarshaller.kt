/*
 * Writes the query's single id variable into the request as the ID scalar, taking the value from
 * the wrapped query's matchId.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import app.model2.CustomType

/**
 * Writes the variables of a [MatchsByIdQuery].
 */
class QueryVariablesMarshaller(val query: MatchsByIdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("id", CustomType.ID, query.matchId)
    }
}
