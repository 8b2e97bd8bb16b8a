package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename, then the object at FIELDS[1] through PlayerFragmentMapper. The result is
 * stored as the team, and a missing value throws.
 */
object ZenveRiaSearchMapper : Function1<ResponseReader, TeamByIdQuery.ZenveRia> {
    override fun invoke(reader: ResponseReader): TeamByIdQuery.ZenveRia {
    val __typename = reader.readString(TeamByIdQuery.ZenveRia.FIELDS[0])!!
    val leagueInfo = reader.readObject(TeamByIdQuery.ZenveRia.FIELDS[1], PlayerFragmentMapper)!!

    return TeamByIdQuery.ZenveRia(
            __typename, leagueInfo
    )
    }
}
