package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename at index 0 and teams at index 1 via TeamsMapper. Both are required.
 */
internal object ZenveRiaWrapperMapper : (ResponseReader) -> TeamsQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): TeamsQuery.ZenveRia {
        return TeamsQuery.ZenveRia(
            __typename = reader.readString(TeamsQuery.ZenveRia.RESPONSE_FIELDS[0])!!,
            teams = reader.readObject(TeamsQuery.ZenveRia.RESPONSE_FIELDS[1], TeamsMapper)!!
        )
    }
}
