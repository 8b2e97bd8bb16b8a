/*
 * Writes SeriesChatQuery's variables to Apollo's input writer. chatId is always written with the
 * CustomType.ID mapping, and endCursor is written only when its Input is defined, the same check
 * the query's valueMap uses.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import app.model2.CustomType

class SeriesChatMarshaller(val query: SeriesChatQuery): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("chatId", CustomType.ID, query.chatId)
        if (query.endCursor.defined) {
            writer.writeString("endCursor", query.endCursor.value)
        }
    }
}
