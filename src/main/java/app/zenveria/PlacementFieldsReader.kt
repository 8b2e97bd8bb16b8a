/*
 * Builds a CommentCreate from a response reader: a required typename, a comment read by
 * FragmentParser, an error read by LeagueParser, and a required boolean.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object PlacementFieldsReader : (ResponseReader) -> CreateSeriesChatMessageMutation.CommentCreate {
    override fun invoke(reader: ResponseReader): CreateSeriesChatMessageMutation.CommentCreate {
        // Only the first and fourth fields use !!, so the two objects are passed on uncast and may
        // be null.
        return CreateSeriesChatMessageMutation.CommentCreate(reader.readString(CreateSeriesChatMessageMutation.CommentCreate.FIELDS.get(0))!!, reader.readObject(CreateSeriesChatMessageMutation.CommentCreate.FIELDS.get(1), FragmentParser), reader.readObject(CreateSeriesChatMessageMutation.CommentCreate.FIELDS.get(2), LeagueParser), reader.readBoolean(CreateSeriesChatMessageMutation.CommentCreate.FIELDS.get(3))!!)
    }
}
