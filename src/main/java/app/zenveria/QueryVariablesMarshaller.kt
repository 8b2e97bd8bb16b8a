package app.zenveria

import app.model2.CustomType

/**
 * Writes the variables of a [MatchsByIdQuery].
 */
class QueryVariablesMarshaller(val query: MatchsByIdQuery) : y1.d {
    /**
     * Writes matchId under "id" as the ID custom scalar, matching the declared $id: ID! variable.
     */
    override fun a(writer: y1.e_2) {
        writer.c("id", CustomType.ID, query.matchId)
    }
}
