/*
 * Decodes one list item by reading it as an object through TeamMutationAdapter and casting the
 * result to SearchPlayerQuery.Player.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object MutationDataAdapter : Function1<ResponseReader.ListItemReader, Any> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any =
        reader.readObject(TeamMutationAdapter) as SearchPlayerQuery.Player
}
