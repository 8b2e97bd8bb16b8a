/*
 * Builds the SeriesChat GraphQL query, which asks for a page of a chat's comments (first: 20,
 * order NEW) plus pagination data, and maps the response into nested value classes. The
 * constructor's chatId and optional endCursor feed valueMap and SeriesChatMarshaller for the
 * request, and composeRequestBody passes this query to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which turns the data into SeriesChatData, then
 * CommentQueries, CommentList, and each Comment and Pagination. The variable names in
 * QUERY_DOCUMENT, the argument maps in CommentQueries.FIELDS, valueMap and the marshaller must
 * agree.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Input
import app.codec.ChatMessageFragment
import app.model2.CustomType
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

class SeriesChatQuery @JvmOverloads constructor(val chatId: String,
                      val endCursor: Input<String> = Input.absent()): Query<SeriesChatQuery.SeriesChatData, SeriesChatQuery.SeriesChatData, Operation.Variables> {
    companion object {
        /**
         * The text is minified once, when the companion object is initialized, so this literal's
         * layout never reaches the request. The page size 20 and order NEW are fixed inside the
         * text and repeated as strings in CommentQueries.FIELDS, so a change here needs the
         * matching change there. The ChatMessageFragment definition is appended because the query
         * spreads it, and a GraphQL document must define every fragment it uses.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SeriesChat"
            }
        }
    }

    /**
     * Marked transient, so Java serialization skips this field. It reads chatId and endCursor from
     * the enclosing query on each call and keeps no state of its own.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // value map of the operation variables
        public override fun valueMap(): Map<String, Any?> {
            val valueMap = kotlin.collections.mutableMapOf<String, Any?>()
            valueMap.put("chatId", this@SeriesChatQuery.chatId)
            // An absent cursor leaves the key out of the map, while a defined Input puts its value
            // even when that value is null.
            if (this@SeriesChatQuery.endCursor.defined) {
                valueMap.put("endCursor", this@SeriesChatQuery.endCursor.value)
            }
            return valueMap
        }

        // marshaller of the operation variables
        public override fun marshaller(): InputFieldMarshaller {
            // A new marshaller wraps this query on each call.
            return SeriesChatMarshaller(this@SeriesChatQuery)
        }
    }

    // operation hash
    public override fun operationId(): String {
        // A fixed string handed to the library as the operation id. Nothing here derives it from
        // QUERY_DOCUMENT, so editing the document does not change it.
        return "23430815f3ac7c310c8b591e99db7f4d59ac50982a214d377a315b6b51da79c5"
    }

    // query document
    public override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    // wraps the response data
    public override fun wrapData(data: SeriesChatData?): SeriesChatData? {
        // The data type and the wrapped type are the same here, so the value, null included,
        // passes through unchanged.
        return data as SeriesChatData?
    }

  /**
   * Every parse overload ends here, and SimpleOperationResponseParser builds SeriesChatData
   * through responseFieldMapper().
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SeriesChatData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SeriesChatData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<SeriesChatData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SeriesChatData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersist is false and withQueryDocument is true, so the body carries the full minified
   * QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    // request body
    public override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes the caller's flags through unchanged, so the caller chooses the body form.
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    public override fun name(): OperationName {
        return OPERATION_NAME
    }

    // operation variables
    public override fun variables(): Operation.Variables {
        return variables
    }

    // response mapper
    public override fun responseFieldMapper(): ResponseFieldMapper<SeriesChatQuery.SeriesChatData> {
        return SeriesChatResponseReader()
    }

    override fun toString(): String {
        return "SeriesChatQuery(chatId=$chatId, endCursor=$endCursor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the same two fields that hashCode combines, so equal queries hash alike.
        return other is SeriesChatQuery &&
                chatId == other.chatId &&
                endCursor == other.endCursor

    }

    override fun hashCode(): Int {
        // For example, if chatId hashed to 3 and endCursor to 4, the result would be 3 * 31 + 4 =
        // 97.
        return chatId.hashCode() * 31 + endCursor.hashCode()
    }

    /**
     * Root of the response tree. commentQueries is non-null, matching the non-optional field in
     * FIELDS.
     */
    class SeriesChatData(val commentQueries: SeriesChatQuery.CommentQueries): Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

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

        /**
         * SeriesChatResponseReader reads FIELDS[0] by index. The false argument marks the field
         * non-optional, and the empty map means the field takes no arguments.
         */
        companion object {
            // field type 7: object field
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("commentQueries", "commentQueries", kotlin.collections.mapOf(), false, kotlin.collections.listOf()))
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
             * These arguments mirror the list(...) call in QUERY_DOCUMENT. Entries of kind
             * Variable name the operation variable to substitute, here chatId and endCursor.
             * objectClass, order and first are literal values stored as strings, so first is "20",
             * not the number 20.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("list", "list", kotlin.collections.mapOf(
                            "objectId" to kotlin.collections.mapOf(
                            "kind" to "Variable",
                            "variableName" to "chatId"),
                            "objectClass" to "CHAT",
                            "order" to "NEW",
                            "first" to "20",
                            "after" to kotlin.collections.mapOf(
                            "kind" to "Variable",
                            "variableName" to "endCursor")), false, null))
        }
    }

    /**
     * One page of results. comments holds the fragment-backed entries in the order they were read,
     * and pagination tells whether another page exists.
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
            // Follows the field order of equals: __typename, then comments, then pagination,
            // multiplying by 31 at each step.
            return (__typename.hashCode() * 31 + comments.hashCode()) * 31 + pagination.hashCode()
        }

        override fun toString(): String {
            return "List(__typename=$__typename, comments=$comments, pagination=$pagination)"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("comments", "comments", null, false, null),
                    ResponseField.forObject("pagination", "pagination", null, false, null))
        }

    }

    /**
     * Each comment keeps only its __typename and the fragment wrapper. id, text, published and
     * author live inside ChatMessageFragment.
     */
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

        /**
         * A typed holder for the ChatMessageFragment spread in QUERY_DOCUMENT.
         */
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

            /**
             * This fragment field is keyed on __typename with an empty condition list, so no type
             * condition is attached.
             */
            companion object {
                // field type 10: fragment field
                val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename",
                                "__typename",
                                kotlin.collections.listOf()))
            }

        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
        }

    }

    /**
     * endCursor is non-null here even though the query variable is optional. It is the value to
     * send back through after: $endCursor for the next page, and hasNextPage reports whether that
     * page exists.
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
            // Example: with __typename hashing to 2, hasNextPage true and endCursor hashing to 5,
            // the result is (2 * 31 + 1) * 31 + 5 = 1958. A false hasNextPage contributes 0
            // instead of 1.
            return (__typename.hashCode() * 31 + (if (hasNextPage) 1 else 0)) * 31 + endCursor.hashCode()
        }

        override fun toString(): String {
            return "Pagination(__typename=$__typename, hasNextPage=$hasNextPage, endCursor=$endCursor)"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forCustomType("endCursor", "endCursor", null, false, CustomType.ID, null))
        }

    }

    /**
     * Maps the response into [SeriesChatData].
     */
    class SeriesChatResponseReader(): ResponseFieldMapper<SeriesChatData> {
        override fun map(reader: ResponseReader): SeriesChatData {
            // CommentQueriesReader maps the nested object. The !! turns a missing commentQueries
            // into a NullPointerException rather than a SeriesChatData with a null root.
            val commentQueries = reader.readObject(SeriesChatData.FIELDS[0], CommentQueriesReader)!!
            return SeriesChatData(commentQueries)
        }
    }
}
