/*
 * Builds a SearchPlayerQuery.ZenveRia from the typename string and a nested object decoded by
 * SearchPlayersMapper.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object MutationRootAdapter : Function1<ResponseReader, Any> {
    /**
     * The !! or the cast to a non-null SearchPlayers throws when either value is null.
     */
    override fun invoke(reader: ResponseReader): Any =
        SearchPlayerQuery.ZenveRia(
            reader.readString(SearchPlayerQuery.ZenveRia.FIELDS[0])!!,
            reader.readObject(
                SearchPlayerQuery.ZenveRia.FIELDS[1],
                SearchPlayersMapper
            ) as SearchPlayerQuery.SearchPlayers
        )
}
