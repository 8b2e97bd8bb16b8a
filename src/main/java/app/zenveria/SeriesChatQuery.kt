package app.zenveria

import app.codec.ChatMessageFragment
import app.model2.CustomType
import fa.ChartUtils
import u8.QueryComposer

/**
 * endCursor defaults to the unset state (flag false, value null), which leaves the cursor out of
 * the request so the first page is fetched.
 */
class SeriesChatQuery @JvmOverloads constructor(val chatId: String,
                      val endCursor: w1.j_2<String> = w1.j_2<String>(false, null)): w1.o {
    companion object {
        /**
         * The list arguments here (objectClass CHAT, order NEW, first 20) must stay in step with
         * the argument map in CommentQueries.FIELDS. Each request returns at most 20 comments.
         */
        val QUERY_DOCUMENT: String = ChartUtils.normalize(
                 "query SeriesChat(\$chatId: ID!, \$endCursor: String) {\n" +
                "  commentQueries {\n" +
                "    __typename\n" +
                "    list(objectId: \$chatId, objectClass: CHAT, order: NEW, first: 20, after: \$endCursor) {\n" +
                "      __typename\n" +
                "      comments {\n" +
                "        __typename\n" +
                "        ...ChatMessageFragment\n" +
                "      }\n" +
                "      pagination {\n" +
                "        __typename\n" +
                "        hasNextPage\n" +
                "        endCursor\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ChatMessageFragment on serviceComment {\n" +
                "  __typename\n" +
                "  id\n" +
                "  text\n" +
                "  published {\n" +
                "    __typename\n" +
                "    epoch\n" +
                "  }\n" +
                "  author {\n" +
                "    __typename\n" +
                "    nick\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: w1.n_2 = object : w1.n_2() {
            override fun name(): String {
                return "SeriesChat"
            }
        }
    }

    @Transient private val variables: w1.m_2.b_2 = object : w1.m_2.b_2() {
        // value map of the operation variables
        public override fun c(): Map<String, Any?> {
            val valueMap = kotlin.collections.mutableMapOf<String, Any?>()
            valueMap.put("chatId", this@SeriesChatQuery.chatId)
            // The cursor is added only when it is flagged as set, so an unset cursor omits the key
            // instead of sending null. SeriesChatMarshaller applies the same rule.
            if (this@SeriesChatQuery.endCursor.b) {
                valueMap.put("endCursor", this@SeriesChatQuery.endCursor.a)
            }
            return valueMap
        }

        // marshaller of the operation variables
        public override fun b(): y1.d {
            return SeriesChatMarshaller(this@SeriesChatQuery)
        }
    }

    // operation hash
    public override fun a(): String {
        // This fixed value is paired with QUERY_DOCUMENT. If the document text is edited, this
        // value no longer identifies it.
        return "23430815f3ac7c310c8b591e99db7f4d59ac50982a214d377a315b6b51da79c5"
    }

    // query document
    public override fun c(): String {
        return QUERY_DOCUMENT
    }

    // wraps the response data
    public override fun d(data: w1.m_2.a_2?): Any? {
        // A null value passes through unchanged. Any other data type fails the cast with
        // ClassCastException.
        return data as SeriesChatData?
    }

    // request body
    public override fun e(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: w1.s_2): sg.h_2 {
        return QueryComposer.compose(this, scalarTypeAdapters, autoPersist, withQueryDocument)
    }

    public override fun name(): w1.n_2 {
        return OPERATION_NAME
    }

    // operation variables
    public override fun f(): w1.m_2.b_2 {
        return variables
    }

    // response mapper
    public override fun b(): y1.i_2<SeriesChatQuery.SeriesChatData> {
        return SeriesChatResponseReader()
    }

    override fun toString(): String {
        return "SeriesChatQuery(chatId=$chatId, endCursor=$endCursor)"
    }

    /**
     * The cursor takes part in equality, so two requests for the same chat but different pages are
     * distinct queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SeriesChatQuery &&
                chatId == other.chatId &&
                endCursor == other.endCursor

    }

    override fun hashCode(): Int {
        // This is consistent with equals. For example, chatId "a" (hash 97) gives 97 * 31 +
        // endCursor.hashCode().
        return chatId.hashCode() * 31 + endCursor.hashCode()
    }

    class SeriesChatData(val commentQueries: SeriesChatQuery.CommentQueries): w1.m_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is SeriesChatData &&
                    commentQueries == other.commentQueries
        }

        override fun hashCode(): Int {
            return commentQueries.hashCode()
        }

        override fun toString(): String {
            return "Data(commentQueries=$commentQueries)"
        }

        companion object {
            // field type 7: object field
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2(7, "commentQueries", "commentQueries", kotlin.collections.mapOf(), false, kotlin.collections.listOf()))
        }

    }

    class CommentQueries(val __typename: String, val list: SeriesChatQuery.CommentList) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CommentQueries &&
                    __typename == other.__typename &&
                    list == other.list
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + list.hashCode()
        }

        override fun toString(): String {
            return "CommentQueries(__typename=$__typename, list=$list)"
        }

        companion object {
            /**
             * The arguments mirror the list(...) call in QUERY_DOCUMENT. objectId and after refer
             * to the chatId and endCursor variables, and the literal 20 is held as a string.
             */
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.g("list", "list", kotlin.collections.mapOf(
                            "objectId" to kotlin.collections.mapOf(
                            "kind" to "Variable",
                            "variableName" to "chatId"),
                            "objectClass" to "CHAT",
                            "order" to "NEW",
                            "first" to "20",
                            "after" to kotlin.collections.mapOf(
                            "kind" to "Variable",
                            "variableName" to "endCursor")), false))
        }
    }

    /**
     * comments keeps the server's NEW order. pagination describes where the next page starts.
     */
    class CommentList(val __typename: String, val comments: List<SeriesChatQuery.Comment>, val pagination: SeriesChatQuery.Pagination) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CommentList &&
                    __typename == other.__typename &&
                    comments == other.comments &&
                    pagination == other.pagination
        }

        override fun hashCode(): Int {
            return (__typename.hashCode() * 31 + comments.hashCode()) * 31 + pagination.hashCode()
        }

        override fun toString(): String {
            return "List(__typename=$__typename, comments=$comments, pagination=$pagination)"
        }

        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.f("comments", "comments", null, false),
                    w1.q_2.b_2.g("pagination", "pagination", null, false))
        }

    }

    class Comment(val __typename: String, val fragments: SeriesChatQuery.Comment.CommentFragments) {
        override fun toString(): String {
            return "Comment(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Comment &&
                    __typename == other.__typename &&
                    fragments == other.fragments
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        class CommentFragments(val chatMessageFragment: ChatMessageFragment) {
            override fun toString(): String {
                return "Fragments(chatMessageFragment=$chatMessageFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is CommentFragments &&
                        chatMessageFragment == other.chatMessageFragment
            }

            override fun hashCode(): Int {
                return chatMessageFragment.hashCode()
            }

            companion object {
                // field type 10: fragment field
                val FIELDS: Array<w1.q_2> = arrayOf(
                        w1.q_2(10,
                                "__typename",
                                "__typename",
                                kotlin.collections.mapOf(),
                                false,
                                kotlin.collections.listOf()))
            }

        }

        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.h("__typename", "__typename"))
        }

    }

    /**
     * When hasNextPage is true, passing endCursor back as the query's endCursor fetches the
     * following page.
     */
    class Pagination(val __typename: String, val endCursor: String, val hasNextPage: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Pagination &&
                    __typename == other.__typename &&
                    hasNextPage == other.hasNextPage &&
                    endCursor == other.endCursor
        }

        override fun hashCode(): Int {
            // The Boolean is folded in as 1 or 0 between the two multiply-by-31 steps, matching
            // the fields compared in equals.
            return (__typename.hashCode() * 31 + (if (hasNextPage) 1 else 0)) * 31 + endCursor.hashCode()
        }

        override fun toString(): String {
            return "Pagination(__typename=$__typename, hasNextPage=$hasNextPage, endCursor=$endCursor)"
        }

        companion object {
            val FIELDS: Array<w1.q_2> = arrayOf(
                    w1.q_2.b_2.h("__typename", "__typename"),
                    w1.q_2.b_2.a("hasNextPage", "hasNextPage"),
                    w1.q_2.b_2.b(CustomType.ID, "endCursor", "endCursor", false))
        }

    }

    /**
     * Maps the response into [SeriesChatData].
     */
    class SeriesChatResponseReader(): y1.i_2<SeriesChatData> {
        override fun a(reader: k2.a_2): SeriesChatData {
            // The !! throws NullPointerException if the response has no commentQueries object,
            // instead of building data with a missing field.
            val commentQueries = reader.b(SeriesChatData.FIELDS[0], CommentQueriesReader)!!
            return SeriesChatData(commentQueries)
        }
    }
}
