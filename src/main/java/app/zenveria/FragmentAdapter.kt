package app.zenveria

import y1.ResponseReader

/**
 * Reads one list element as an object and casts it to Comment.
 */
internal object FragmentAdapter : Function1<ResponseReader.ListItemReader, Any> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any =
        reader.readObject(WrappedFragmentAdapter) as SeriesChatQuery.Comment
}
