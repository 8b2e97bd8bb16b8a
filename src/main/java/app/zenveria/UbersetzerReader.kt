/*
 * Reads an AsCommentCreateError from three string fields taken by their index in FIELDS, where the
 * second string is matched against the rawValue of each CommentErrorCode.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.model2.CommentErrorCode

internal object UbersetzerReader : (ResponseReader) -> CreateSeriesChatMessageMutation.AsCommentCreateError {
    override fun invoke(reader: ResponseReader): CreateSeriesChatMessageMutation.AsCommentCreateError {
        val field0 = CreateSeriesChatMessageMutation.AsCommentCreateError.FIELDS[0]
        val field1 = CreateSeriesChatMessageMutation.AsCommentCreateError.FIELDS[1]
        val field2 = CreateSeriesChatMessageMutation.AsCommentCreateError.FIELDS[2]
        // A code string with no matching rawValue maps to UNKNOWN__ instead of failing, but a null
        // from any of the three reads throws.
        return CreateSeriesChatMessageMutation.AsCommentCreateError(
            reader.readString(field0)!!,
            reader.readString(field1)!!.let { value ->
                CommentErrorCode.values().firstOrNull { it.rawValue == value }
            } ?: CommentErrorCode.UNKNOWN__,
            reader.readString(field2)!!
        )
    }
}
