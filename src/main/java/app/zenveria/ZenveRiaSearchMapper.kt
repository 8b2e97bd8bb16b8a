package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename, then the object at FIELDS[1] through PlayerFragmentMapper. The result is
 * stored as asZenveRiaLeague, and a missing value throws.
 */
object ZenveRiaSearchMapper : Function1<ResponseReader, ZenveRia> {
    override fun invoke(reader: ResponseReader): ZenveRia {
    val __typename = reader.readString(ZenveRia.FIELDS[0])!!
    val leagueInfo = reader.readObject(ZenveRia.FIELDS[1], PlayerFragmentMapper)!!

    return ZenveRia(
            __typename = __typename, asZenveRiaLeague = leagueInfo
    )
    }
}
