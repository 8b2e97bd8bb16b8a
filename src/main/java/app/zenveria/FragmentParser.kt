/*
 * Builds a CreateSeriesChatMessageMutation.Comment by reading the required typename, then reading
 * the spread fragment with ChatMessageFragmentReader and wrapping it in CommentFragments.
 */
package app.zenveria

import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object FragmentParser : (ResponseReader) -> CreateSeriesChatMessageMutation.Comment {
    override fun invoke(reader: ResponseReader): CreateSeriesChatMessageMutation.Comment {
        // The cast to ChatMessageFragment throws if the fragment read returns null.
        return CreateSeriesChatMessageMutation.Comment(reader.readString(CreateSeriesChatMessageMutation.Comment.FIELDS.get(0))!!, CreateSeriesChatMessageMutation.Comment.CommentFragments(reader.readFragment(CreateSeriesChatMessageMutation.Comment.CommentFragments.FIELDS.get(0), ChatMessageFragmentReader) as ChatMessageFragment))
    }
}
