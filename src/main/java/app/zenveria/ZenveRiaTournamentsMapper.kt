/*
 * Reads a CommentQueries object: first its required __typename, then its required getComments
 * object, which TournamentsMapper decodes.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object ZenveRiaTournamentsMapper : Function1<ResponseReader, CommentQueries> {
    override fun invoke(reader: ResponseReader): CommentQueries {
    val __typename = reader.readString(CommentQueries.FIELDS[0])!!
    val getComments = reader.readObject(CommentQueries.FIELDS[1], TournamentsMapper)!!

    return CommentQueries(
            __typename = __typename, getComments = getComments
    )
    }
}
