/*
 * Reads the zenveRia object for PlayerByIdQuery: first __typename from RESPONSE_FIELDS[0], then
 * player from [1] through PlayerMapper, which descends into FragmentMapper.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds ZenveRia. A null __typename or player throws NullPointerException.
 */
internal object PlayerWrapperMapper : (ResponseReader) -> PlayerByIdQuery.ZenveRia {
  override fun invoke(reader: ResponseReader): PlayerByIdQuery.ZenveRia {
    return PlayerByIdQuery.ZenveRia(
        __typename = reader.readString(PlayerByIdQuery.ZenveRia.RESPONSE_FIELDS[0])!!,
        player = reader.readObject(PlayerByIdQuery.ZenveRia.RESPONSE_FIELDS[1],
        PlayerMapper)!!
    )
  }
}
