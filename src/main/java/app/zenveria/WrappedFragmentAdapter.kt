/*
 * Builds a SeriesChatQuery.Comment from its typename and a CommentFragments wrapper that holds a
 * ChatMessageFragment read by ItemMapper.
 */
package app.zenveria

import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object WrappedFragmentAdapter : Function1<ResponseReader, Any> {
    /**
     * FragmentAdapter reaches this adapter once per comment list item. A null typename throws at
     * the !!.
     */
    override fun invoke(reader: ResponseReader): Any =
        SeriesChatQuery.Comment(
            reader.readString(SeriesChatQuery.Comment.FIELDS[0])!!,
            SeriesChatQuery.Comment.CommentFragments(
                reader.readFragment(
                    SeriesChatQuery.Comment.CommentFragments.FIELDS[0],
                    ItemMapper
                ) as ChatMessageFragment
            )
        )
}
