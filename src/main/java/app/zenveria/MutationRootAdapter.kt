package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a node with a non-null __typename and a nested SearchPlayersNode; a missing typename
 * throws.
 */
internal object MutationRootAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any =
        SearchPlayerQuery.ZenveRiaNode(
            reader.readString(SearchPlayerQuery.ZenveRiaNode.FIELDS[0])!!,
            reader.readObject(
                SearchPlayerQuery.ZenveRiaNode.FIELDS[1],
                SearchPlayersMapper
            ) as SearchPlayerQuery.SearchPlayersNode
        )
}
