package app.zenveria

import y1.ResponseReader

/**
 * Each list element is read as an object and cast to PlayerNode.
 */
internal object MutationDataAdapter : Function1<ResponseReader.ListItemReader, Any> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any =
        reader.readObject(TeamMutationAdapter) as SearchPlayerQuery.PlayerNode
}
