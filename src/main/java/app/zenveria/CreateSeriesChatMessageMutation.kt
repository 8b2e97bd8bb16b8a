package app.zenveria

import app.codec.ChatMessageFragment
import app.model2.CommentErrorCode
import app.model2.CustomType
import w1.l_2
import w1.m_2
import w1.n_2
import w1.q_2
import w1.s_2
import y1.d
import y1.i_2

/**
 * Mutation that posts text to a chat. Equality and hashing cover both chatId and text.
 */
public class CreateSeriesChatMessageMutation(
   public val chatId: String,
   text: String
) : l_2<CreateSeriesChatMessageMutation.Data, CreateSeriesChatMessageMutation.Data, m_2.b_2> {
   public val text: String

   @Transient
   val variables: m_2.b_2 = object : m_2.b_2() {
      // chatId is written as an ID scalar and text as a plain string. Both names must match
      // `$chatId` and `$text` in QUERY_DOCUMENT.
      override fun b(): d {
         return d { writer ->
            writer.c("chatId", CustomType.ID, this@CreateSeriesChatMessageMutation.chatId)
            writer.a("text", this@CreateSeriesChatMessageMutation.text)
         }
      }

      // Keys go in the same order that b() writes them.
      override fun c(): Map<String, Any?> {
         val linkedHashMap = LinkedHashMap<String, Any?>()
         linkedHashMap.put("chatId", chatId)
         linkedHashMap.put("text", text)
         return linkedHashMap
      }
   }

   public override fun a(): String {
      return "dbec41e223372b983e4394680c811e1bf332070ca449594b1ac0180ec2ab2018"
   }


   public override fun b(): i_2<Data> {
      return CreateSeriesChatMessageDataMapper()
   }

   public override fun c(): String {
      return QUERY_DOCUMENT
   }

   public override fun d(data: Data?): Data? {
      return data
   }

   /**
    * The arguments reach u8.a_2.d in a different order from this signature: scalarTypeAdapters
    * comes before the two flags.
    */
   public override fun e(
      field: Boolean,
      optimizeVariablesInPayload: Boolean,
      scalarTypeAdapters: s_2
   ): sg.h_2 = u8.a_2.d(this, scalarTypeAdapters, field, optimizeVariablesInPayload)

   public override fun f(): m_2.b_2 {
      return this.variables
   }

   public override fun name(): n_2 {
      return OPERATION_NAME
   }

   public override fun toString(): String {
      return "CreateSeriesChatMessageMutation(chatId=" + this.chatId + ", text=" + this.text + ')'
   }

   public override fun hashCode(): Int {
      return this.chatId.hashCode() * 31 + this.text.hashCode()
   }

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

   init {
      this.text = text;
   }

   public companion object {
      public final val QUERY_DOCUMENT: String
      val OPERATION_NAME: n_2 = object : n_2 {
         public override fun name(): String {
            return "CreateSeriesChatMessage"
         }

      }

      /**
       * objectClass is fixed to CHAT in the document, and the same literal appears in
       * CommentMutations.FIELDS. The two must change together.
       */
      init {
         QUERY_DOCUMENT = fa.b_2.B(
            "mutation CreateSeriesChatMessage(\$chatId: ID!, \$text: String!) {\n  commentMutations {\n    __typename\n    create(input: {objectId: \$chatId, objectClass: CHAT, text: \$text}) {\n      __typename\n      comment {\n        __typename\n        ...ChatMessageFragment\n      }\n      error {\n        __typename\n        ... on CommentCreateError {\n          code\n          message\n        }\n      }\n      status\n    }\n  }\n}\nfragment ChatMessageFragment on serviceComment {\n  __typename\n  id\n  text\n  published {\n    __typename\n    epoch\n  }\n  author {\n    __typename\n    nick\n  }\n}"
         )
      }
   }

   public class Data(
      val commentMutations: CommentMutations
   ) : m_2.a_2 {
   public override fun toString(): String {
      return "Data(commentMutations=" + this.commentMutations + ')'
   }

   public override fun hashCode(): Int {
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
          * The mapper reads this with !!, so a missing commentMutations throws
          * NullPointerException.
          */
         val FIELDS: Array<q_2> = arrayOf(
            q_2(7, "commentMutations", "commentMutations", emptyMap(), false, emptyList())
         )
      }
   }

   public class CreateSeriesChatMessageDataMapper : i_2<Data> {
      public override fun a(reader: k2.a_2): Data {
         // This throws ClassCastException if ZenveRiaReader2 returns anything other than
         // CommentMutations.
         return Data(reader.b(Data.FIELDS[0], ZenveRiaReader2)!! as CommentMutations)
      }
   }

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
          * The input object mixes two variable references with the literal CHAT. Its structure
          * mirrors the create(input: …) call in QUERY_DOCUMENT.
          */
         val FIELDS: Array<q_2> = arrayOf(
            q_2.b_2.h("__typename", "__typename"),
            q_2.b_2.g(
               "create",
               "create",
               mapOf(
                  "input" to mapOf(
                     "objectId" to mapOf("kind" to "Variable", "variableName" to "chatId"),
                     "objectClass" to "CHAT",
                     "text" to mapOf("kind" to "Variable", "variableName" to "text")
                  )
               ),
               false
            )
         )
      }
   }

   /**
    * comment and error are both nullable, while status is always present. Callers must handle a
    * result that carries neither, one or both.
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
    * Fields are folded with factor 31, null contributes 0 and status adds 1 when true. With
    * comment and error null and status true, the result is typename.hashCode()*29791 + 1, and Int
    * overflow wraps.
    */
   public override fun hashCode(): Int {
      var result = this.__typename.hashCode() * 31
      result = (result + (this.comment?.hashCode() ?: 0)) * 31
      result = (result + (this.error?.hashCode() ?: 0)) * 31
      return result + (if (this.status) 1 else 0)
   }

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
          * comment and error are marked nullable here (true), matching the nullable constructor
          * parameters.
          */
         val FIELDS: Array<q_2> = arrayOf(
            q_2.b_2.h("__typename", "__typename"),
            q_2.b_2.g("comment", "comment", null, true),
            q_2.b_2.g("error", "error", null, true),
            q_2.b_2.a("status", "status")
         )
      }
   }

   public class CommentError(val __typename: String, val asCommentCreateError: AsCommentCreateError?) {
   public override fun toString(): String {
      return "Error(__typename=" + this.__typename + ", asCommentCreateError=" + this.asCommentCreateError + ')'
   }

   public override fun hashCode(): Int {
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
            q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
            q_2(10, "__typename", "__typename", emptyMap(), false, listOf(q_2.e_2(listOf("CommentCreateError"))))
         )
      }
   }

   /**
    * code and message are non-null, so a CommentCreateError arriving without either cannot be
    * represented.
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
         val FIELDS: Array<q_2> = arrayOf(q_2.b_2.h("__typename", "__typename"), q_2.b_2.d("code", "code"), q_2.b_2.h("message", "message"))
      }
   }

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
          * Only index 0 supplies __typename. The fragment content comes from
          * CommentFragments.FIELDS.
          */
         val FIELDS: Array<q_2> = arrayOf(
            q_2.b_2.h("__typename", "__typename"), q_2.b_2.h("__typename", "__typename")
         )
      }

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
             * The ChatMessageFragment content is read through this entry.
             */
            val FIELDS: Array<q_2> = arrayOf(
               q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
            )
         }
      }
   }
}
