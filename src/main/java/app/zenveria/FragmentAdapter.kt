/*
 * Decodes one list item by reading it as an object through WrappedFragmentAdapter and casting the
 * result to SeriesChatQuery.Comment.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentAdapter : Function1<ResponseReader.ListItemReader, Any> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any =
        reader.readObject(WrappedFragmentAdapter) as SeriesChatQuery.Comment
}
