/*
 * Describes a GraphQL mutation that posts a text comment to a chat and turns the server reply into
 * typed objects. Callers build it with a chat id and text. The variables object serializes both
 * values for the request body. The parse overloads feed the reply through
 * SimpleOperationResponseParser, which builds Data with CreateSeriesChatMessageDataMapper. Data
 * nests CommentMutations, then CommentCreate, which carries an optional Comment wrapping a
 * ChatMessageFragment, an optional CommentError and a status flag. Each level keeps a FIELDS array
 * describing its response fields, and the mapper reads Data.FIELDS[0] by position.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.codec.ChatMessageFragment
import app.model2.CommentErrorCode
import app.model2.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMapper as i_2
import com.apollographql.apollo.api.ResponseField as q_2
import com.apollographql.apollo.api.OperationName as n_2
import com.apollographql.apollo.api.ScalarTypeAdapters as s_2
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d

/**
 * Both constructor values become the operation variables. text is a plain constructor parameter
 * here and is stored into its property by the init block near the end of the class.
 */
public class CreateSeriesChatMessageMutation(
   public val chatId: String,
   text: String
) : Mutation<CreateSeriesChatMessageMutation.Data, CreateSeriesChatMessageMutation.Data, Operation.Variables> {
   /**
    * Declared without an initializer; the init block assigns it from the constructor parameter of
    * the same name.
    */
   public val text: String

   @Transient
   val variables: Operation.Variables = object : Operation.Variables() {
      override fun marshaller(): InputFieldMarshaller {
         // Writes chatId through the ID custom scalar, so the adapters passed to
         // composeRequestBody decide its JSON form, while text goes out as an ordinary string.
         // Both names match the $chatId and $text variables declared in the document.
         return d { writer ->
            writer.writeCustom("chatId", CustomType.ID, this@CreateSeriesChatMessageMutation.chatId)
            writer.writeString("text", this@CreateSeriesChatMessageMutation.text)
         }
      }

      // Builds a fresh LinkedHashMap on each call, which keeps chatId ahead of text in insertion
      // order.
      override fun valueMap(): Map<String, Any?> {
         val linkedHashMap = LinkedHashMap<String, Any?>()
         linkedHashMap.put("chatId", chatId)
         linkedHashMap.put("text", text)
         return linkedHashMap
      }
   }

   /**
    * Returns the same fixed identifier string on every call, whatever the variable values are.
    */
   public override fun operationId(): String {
      return "dbec41e223372b983e4394680c811e1bf332070ca449594b1ac0180ec2ab2018"
   }


   /**
    * Returns a new mapper on each call; the mapper holds no fields, so a shared one would behave
    * the same.
    */
   public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return CreateSeriesChatMessageDataMapper()
   }

   public override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   /**
    * Returns its input unchanged because the raw and the wrapped data types of this operation are
    * both Data.
    */
   public override fun wrapData(data: Data?): Data? {
      return data
   }

  /**
   * SimpleOperationResponseParser reads the JSON reply and builds Data through
   * responseFieldMapper, using the given adapters for custom scalars such as ID.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These two overloads pass ScalarTypeAdapters.DEFAULT, so only the default scalar adapters
   * apply.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the flags false and true, the same pair as the no-argument overload below, so both
   * build the same body when they get the same adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

   /**
    * The arguments reach OperationRequestBodyComposer.compose in the same order as this
    * signature: the two flags, then scalarTypeAdapters.
    */
   public override fun composeRequestBody(
      field: Boolean,
      optimizeVariablesInPayload: Boolean,
      scalarTypeAdapters: s_2
   ): ByteString = OperationRequestBodyComposer.compose(this, field, optimizeVariablesInPayload, scalarTypeAdapters)

   /**
    * Returns the single Variables instance created with this object, the same one on every call.
    */
   public override fun variables(): Operation.Variables {
      return this.variables
   }

   /**
    * Returns the shared companion instance, whose name matches the operation name in
    * QUERY_DOCUMENT.
    */
   public override fun name(): n_2 {
      return OPERATION_NAME
   }

   public override fun toString(): String {
      return "CreateSeriesChatMessageMutation(chatId=" + this.chatId + ", text=" + this.text + ')'
   }

   /**
    * Combines the two hashes as chatId * 31 + text; for example, hashes 1 and 2 give 33. It uses
    * the same two fields as equals, so equal objects get equal hashes.
    */
   public override fun hashCode(): Int {
      return this.chatId.hashCode() * 31 + this.text.hashCode()
   }

   /**
    * Only another CreateSeriesChatMessageMutation can be equal; the class is final by Kotlin
    * default, so no subclass can blur the check.
    */
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is CreateSeriesChatMessageMutation) {
         return false
      } else {
         if (this.chatId != other.chatId) {
            return false
         } else if (this.text != other.text) {
            return false
         }

         return true
      }
   }

   /**
    * Stores the constructor's text parameter into the property that was declared without an
    * initializer.
    */
   init {
      this.text = text;
   }

   public companion object {
      /**
       * Assigned once, in the companion init block below, when the companion is first loaded.
       */
      public final val QUERY_DOCUMENT: String
      val OPERATION_NAME: n_2 = object : n_2 {
         public override fun name(): String {
            return "CreateSeriesChatMessage"
         }

      }

      init {
         // The minified document defines ChatMessageFragment inline, so it needs no other fragment
         // text. The create call passes $chatId as objectId and $text as text, with objectClass
         // fixed to CHAT. The error selection asks for code and message only on
         // CommentCreateError.
         QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreateSeriesChatMessage(\$chatId: ID!, \$text: String!) {\n  commentMutations {\n    __typename\n    create(input: {objectId: \$chatId, objectClass: CHAT, text: \$text}) {\n      __typename\n      comment {\n        __typename\n        ...ChatMessageFragment\n      }\n      error {\n        __typename\n        ... on CommentCreateError {\n          code\n          message\n        }\n      }\n      status\n    }\n  }\n}\nfragment ChatMessageFragment on serviceComment {\n  __typename\n  id\n  text\n  published {\n    __typename\n    epoch\n  }\n  author {\n    __typename\n    nick\n  }\n}"
         )
      }
   }

   /**
    * Root of the parsed reply, holding only commentMutations.
    */
   public class Data(
      val commentMutations: CommentMutations
   ) : Operation.Data {
     // Writing a response back (for a normalized cache) was not kept in the build; this
     // client has no normalized cache, so nothing asks for it.
     override fun marshaller(): ResponseFieldMarshaller =
         throw UnsupportedOperationException("writing a response is not supported")

   public override fun toString(): String {
      return "Data(commentMutations=" + this.commentMutations + ')'
   }

   public override fun hashCode(): Int {
      // Uses the hash of commentMutations alone, matching equals, which compares only that field.
      return this.commentMutations.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is Data) {
         return false
      } else {
         if (this.commentMutations != other.commentMutations) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * A single required object field, which CreateSeriesChatMessageDataMapper reads as index
          * 0.
          */
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forObject("commentMutations", "commentMutations", emptyMap(), false, emptyList())
         )
      }
   }

   public class CreateSeriesChatMessageDataMapper : i_2<Data> {
      /**
       * The !! turns a missing or null commentMutations into a NullPointerException before the
       * cast is tried.
       */
      public override fun map(reader: ResponseReader): Data {
         // This throws ClassCastException if ZenveRiaReader2 returns anything other than
         // CommentMutations.
         return Data(reader.readObject(Data.FIELDS[0], ZenveRiaReader2)!! as CommentMutations)
      }
   }

   /**
    * Middle level of the reply: the __typename string plus the result of the create call.
    */
   public class CommentMutations(
      val __typename: String,
      val create: CommentCreate
   ) {
   public override fun toString(): String {
      return "CommentMutations(__typename=" + this.__typename + ", create=" + this.create + ')'
   }

   public override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.create.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is CommentMutations) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.create != other.create) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * Index 0 is __typename. The create entry carries the arguments the document sends: a
          * nested input map. In that map, objectId and text are variable references, marked with
          * kind Variable and named chatId and text, while objectClass is the literal CHAT.
          */
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject(
               "create",
               "create",
               mapOf(
                  "input" to mapOf(
                     "objectId" to mapOf("kind" to "Variable", "variableName" to "chatId"),
                     "objectClass" to "CHAT",
                     "text" to mapOf("kind" to "Variable", "variableName" to "text")
                  )
               ),
               false, null
            )
         )
      }
   }

   /**
    * Outcome of the create call: comment and error may each be null, while status is always
    * present.
    */
   public class CommentCreate(
      val __typename: String,
      val comment: Comment?,
      val error: CommentError?,
      val status: Boolean
   ) {
   public override fun toString(): String {
      return "Create(__typename=" + this.__typename + ", comment=" + this.comment + ", error=" + this.error + ", status=" + this.status + ')'
   }

   /**
    * Folds the four fields with factor 31, counting a null as 0 and status as 1 or 0. Example:
    * typename hash 1, no comment, no error and status true give ((1*31+0)*31+0)*31+1 = 29792.
    */
   public override fun hashCode(): Int {
      var result = this.__typename.hashCode() * 31
      result = (result + (this.comment?.hashCode() ?: 0)) * 31
      result = (result + (this.error?.hashCode() ?: 0)) * 31
      return result + (if (this.status) 1 else 0)
   }

   /**
    * Compares typename, comment, error and status in turn and returns false at the first
    * difference; two nullable fields count as equal when both are null.
    */
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is CommentCreate) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.comment != other.comment) {
            return false
         } else if (this.error != other.error) {
            return false
         } else if (this.status != other.status) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * The order is __typename, comment, error, status; comment and error are flagged
          * optional, and the other two are required.
          */
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("comment", "comment", null, true, null),
            ResponseField.forObject("error", "error", null, true, null),
            ResponseField.forBoolean("status", "status", null, false, null)
         )
      }
   }

   /**
    * Holds the error's __typename and, when present, the details specific to CommentCreateError.
    */
   public class CommentError(val __typename: String, val asCommentCreateError: AsCommentCreateError?) {
   public override fun toString(): String {
      return "Error(__typename=" + this.__typename + ", asCommentCreateError=" + this.asCommentCreateError + ')'
   }

   public override fun hashCode(): Int {
      // A null asCommentCreateError adds 0, which leaves the typename hash times 31.
      return this.__typename.hashCode() * 31 + (this.asCommentCreateError?.hashCode() ?: 0)
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is CommentError) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.asCommentCreateError != other.asCommentCreateError) {
            return false
         }

         return true
      }
   }

      public companion object {
         // The second field is only read when the error is a CommentCreateError.
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CommentCreateError"))))
         )
      }
   }

   /**
    * Typed detail of a CommentCreateError: an enum code and a message, with all three fields
    * required.
    */
   public class AsCommentCreateError(
      val __typename: String,
      val code: CommentErrorCode,
      val message: String
   ) {
   public override fun toString(): String {
      return "AsCommentCreateError(__typename=" + this.__typename + ", code=" + this.code + ", message=" + this.message + ')'
   }

   public override fun hashCode(): Int {
      // Computed as (typename * 31 + code) * 31 + message; hashes 1, 2 and 3 give (31+2)*31+3 =
      // 1026. An enum's hashCode is identity-based, so this value can differ between JVM runs.
      return (this.__typename.hashCode() * 31 + this.code.hashCode()) * 31 + this.message.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is AsCommentCreateError) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.code != other.code) {
            return false
         } else if (this.message != other.message) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * code is declared with forEnum, matching the CommentErrorCode type of the property;
          * __typename and message are required strings.
          */
         val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("code", "code", null, false, null), ResponseField.forString("message", "message", null, false, null))
      }
   }

   /**
    * The created comment: its __typename plus the ChatMessageFragment selected in the document.
    */
   public class Comment(
      val __typename: String,
      val fragments: CommentFragments
   ) {
   public override fun toString(): String {
      return "Comment(__typename=" + this.__typename + ", fragments=" + this.fragments + ')'
   }

   public override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is Comment) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.fragments != other.fragments) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * Both entries describe the __typename string field; index 0 supplies the typename.
          */
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
         )
      }

   /**
    * Holds the ChatMessageFragment data of the comment; it is nested inside Comment.
    */
   public class CommentFragments(
      val chatMessageFragment: ChatMessageFragment
   ) {
   public override fun toString(): String {
      return "Fragments(chatMessageFragment=" + this.chatMessageFragment + ')'
   }

   public override fun hashCode(): Int {
      return this.chatMessageFragment.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is CommentFragments) {
         return false
      } else {
         if (this.chatMessageFragment != other.chatMessageFragment) {
            return false
         }

         return true
      }
   }

         public companion object {
            /**
             * The fragment entry has an empty condition list, so no type condition limits when it
             * applies.
             */
            val FIELDS: Array<q_2> = arrayOf(
               ResponseField.forFragment("__typename", "__typename", emptyList())
            )
         }
      }
   }
}
