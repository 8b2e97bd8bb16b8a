/*
 * Exposes ChatMessageFragment.ChatMessageReader.read as a (ResponseReader) -> ChatMessageFragment
 * function, for readers that take a plain mapping function.
 */
package app.zenveria

import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemMapper : (ResponseReader) -> ChatMessageFragment {
    override fun invoke(reader: ResponseReader): ChatMessageFragment {
        return ChatMessageFragment.ChatMessageReader.read(reader)
    }
}
