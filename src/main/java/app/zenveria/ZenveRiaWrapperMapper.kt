/*
 * Builds TeamListQuery.ZenveRia from the required __typename and the getTeams object parsed by
 * TeamsListReader; a null in either throws NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object ZenveRiaWrapperMapper : (ResponseReader) -> TeamListQuery.ZenveRia {
    override fun invoke(reader: ResponseReader): TeamListQuery.ZenveRia {
        return TeamListQuery.ZenveRia(
            __typename = reader.readString(TeamListQuery.ZenveRia.RESPONSE_FIELDS[0])!!,
            getTeams = reader.readObject(TeamListQuery.ZenveRia.RESPONSE_FIELDS[1], TeamsListReader)!!
        )
    }
}
