package app.zenveria

import app.model2.CustomType

class SeriesChatMarshaller(val query: SeriesChatQuery): y1.d {
    override fun a(writer: y1.e_2) {
        // chatId is written with the ID custom type to match the $chatId: ID! declaration.
        writer.c("chatId", CustomType.ID, query.chatId)
        // The cursor is written only when set, matching the rule in the query's value map.
        if (query.endCursor.b) {
            writer.a("endCursor", query.endCursor.a)
        }
    }
}
