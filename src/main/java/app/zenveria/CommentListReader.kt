package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SeriesChatQuery.CommentList in FIELDS order: __typename, the comments (each through
 * FragmentAdapter) and the pagination (through TeamInfoAdapter). All are required.
 */
internal object CommentListReader : Function1<ResponseReader, SeriesChatQuery.CommentList> {
    override fun invoke(reader: ResponseReader): SeriesChatQuery.CommentList {
        val fields = SeriesChatQuery.CommentList.FIELDS
        val typename = reader.readString(fields[0])!!
        val comments = reader.readList(fields[1], FragmentAdapter)!!
            .map { it as SeriesChatQuery.Comment }
        val pagination = reader.readObject(fields[2], TeamInfoAdapter) as SeriesChatQuery.Pagination
        return SeriesChatQuery.CommentList(typename, comments, pagination)
    }
}
