/*
 * Builds a SearchPlayerQuery.Player from its typename and a Fragments wrapper that holds a
 * PlayerSearchFragment.
 */
package app.zenveria

import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamMutationAdapter : Function1<ResponseReader, Any> {
    /**
     * The fragment is read through TeamQueryAdapter, so MutationDataAdapter, this adapter and
     * TeamQueryAdapter form one chain per player list item.
     */
    override fun invoke(reader: ResponseReader): Any = SearchPlayerQuery.Player(
        reader.readString(SearchPlayerQuery.Player.FIELDS[0])!!,
        SearchPlayerQuery.Player.Fragments(
            reader.readFragment(
                SearchPlayerQuery.Player.Fragments.FIELDS[0],
                TeamQueryAdapter
            ) as PlayerSearchFragment
        )
    )
}
