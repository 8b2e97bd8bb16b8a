package app.zenveria

import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a PlayerNode whose fragment is parsed by TeamQueryAdapter.
 */
internal object TeamMutationAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any = SearchPlayerQuery.PlayerNode(
        reader.readString(SearchPlayerQuery.PlayerNode.FIELDS[0])!!,
        SearchPlayerQuery.PlayerNode.PlayerFragments(
            reader.readFragment(
                SearchPlayerQuery.PlayerNode.PlayerFragments.FIELDS[0],
                TeamQueryAdapter
            ) as PlayerSearchFragment
        )
    )
}
