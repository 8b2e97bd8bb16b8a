/*
 * Decodes a comment list object into CommentList: its __typename, every comment with its optional
 * author, and the required pagination block.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TournamentsMapper : Function1<ResponseReader, CommentList> {
    override fun invoke(reader: ResponseReader): CommentList {
        val __typename = reader.readString(CommentList.FIELDS[0])!!
        // Comment text, the author and the author's AsCyberAuthor part may each be null. Only the
        // list and each element are required, and .map { it!! } narrows List<Comment?> to
        // List<Comment>.
        val comments = reader.readList<Comment>(CommentList.FIELDS[1]) { reader ->
            reader.readObject<Comment> { reader ->
                Comment(
                    comment = reader.readString(Comment.FIELDS[0]),
                    author = reader.readObject<Author>(Comment.FIELDS[1]) { reader ->
                        Author(
                            __typename = reader.readString(Author.FIELDS[0]),
                            asCyberAuthor = reader.readObject<AsCyberAuthor>(Author.FIELDS[1]) { reader ->
                                AsCyberAuthor(
                                    __typename = reader.readString(AsCyberAuthor.FIELDS[0]),
                                    cyberAuthorFragment = CyberAuthorFragment.invoke(reader)
                                )
                            }
                        )
                    }
                )
            }!!
        }!!.map { it!! }
        // The pagination object must be present, but its __typename, cursor, limit and total are
        // read as nullable values.
        val pagination = reader.readObject<Pagination>(CommentList.FIELDS[2]) { reader ->
            Pagination(
                __typename = reader.readString(Pagination.FIELDS[0]),
                cursor = reader.readString(Pagination.FIELDS[1]),
                limit = reader.readInt(Pagination.FIELDS[2]),
                total = reader.readInt(Pagination.FIELDS[3])
            )
        }!!
        return CommentList(
            __typename = __typename,
            comments = comments,
            pagination = pagination
        )
    }
}
