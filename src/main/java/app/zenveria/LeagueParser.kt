package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object LeagueParser : (ResponseReader) -> CreateSeriesChatMessageMutation.CommentError {
    override fun invoke(reader: ResponseReader): CreateSeriesChatMessageMutation.CommentError {
        // The typename is required; the fragment from UbersetzerReader is passed on uncast, so it may
        // be null.
        return CreateSeriesChatMessageMutation.CommentError(reader.readString(CreateSeriesChatMessageMutation.CommentError.FIELDS.get(0))!!, reader.readFragment(CreateSeriesChatMessageMutation.CommentError.FIELDS.get(1), UbersetzerReader))
    }
}
