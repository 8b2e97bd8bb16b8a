package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SeriesChatQuery.CommentQueries: __typename, then the comment list through
 * CommentListReader. Both are required and throw when absent.
 */
internal object CommentQueriesReader : Function1<ResponseReader, SeriesChatQuery.CommentQueries> {
    override fun invoke(reader: ResponseReader): SeriesChatQuery.CommentQueries {
        val fields = SeriesChatQuery.CommentQueries.FIELDS
        return SeriesChatQuery.CommentQueries(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], CommentListReader)!!
        )
    }
}
