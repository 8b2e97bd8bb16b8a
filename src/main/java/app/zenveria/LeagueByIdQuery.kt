/*
 * Describes a GraphQL query that fetches one league by id and maps the reply into typed objects.
 * The leagueId variable is sent as an ID scalar. The parse overloads run the reply through
 * SimpleOperationResponseParser, which calls LeagueByIdDataMapper to build Data. Data wraps
 * ZenveRia, which wraps a League whose Fragments hold a LeagueFragment. LeagueReader in this
 * package builds League from League.RESPONSE_FIELDS[0] and Fragments.FIELDS[0]. Replies cannot be
 * written back, because Data.marshaller throws.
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
import app.codec.LeagueFragment
import app.model2.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Equality and the hash depend on leagueId alone, so two queries for the same league compare
 * equal.
 */
class LeagueByIdQuery(val leagueId: String) : Query<LeagueByIdQuery.Data, LeagueByIdQuery.Data, Operation.Variables> {
   @Transient
   val variables: Operation.Variables = object : Operation.Variables() {
      override fun marshaller(): InputFieldMarshaller {
         // Writes leagueId through the ID custom scalar under the name that matches $leagueId in
         // the document.
         return d { writer ->
            writer.writeCustom("leagueId", CustomType.ID, this@LeagueByIdQuery.leagueId)
         }
      }

      // Builds a fresh one-entry map on each call.
      override fun valueMap(): Map<String, Any?> {
         val linkedHashMap = LinkedHashMap<String, Any?>()
         linkedHashMap.put("leagueId", leagueId)
         return linkedHashMap
      }
   }

   /**
    * Returns the same fixed identifier on every call.
    */
   public override fun operationId(): String {
      return "a863e5e13edc0ed3e90aae123071ec174305eeeddd9d7084d257305b2cdbcbef"
   }


   /**
    * Returns a new mapper on each call; the mapper has no fields.
    */
   public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      return LeagueByIdDataMapper()
   }

   public override fun queryDocument(): String {
      return QUERY_DOCUMENT
   }

   public override fun wrapData(data: Data?): Data? {
      return data
   }

  /**
   * SimpleOperationResponseParser reads the JSON and builds Data through responseFieldMapper. The
   * ByteString and default-adapter overloads below all end up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same false and true flag pair as the no-argument overload, which only swaps in
   * ScalarTypeAdapters.DEFAULT.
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

   public override fun variables(): Operation.Variables {
      return variables
   }

   public override fun name(): n_2 {
      return OPERATION_NAME
   }

   public override fun toString(): String {
      return "LeagueByIdQuery(leagueId=" + this.leagueId + ')'
   }

   /**
    * Returns just the hash of leagueId, which keeps it consistent with equals.
    */
   public override fun hashCode(): Int {
      return this.leagueId.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LeagueByIdQuery) {
         return false
      } else {
         if (this.leagueId != other.leagueId) {
            return false
         }

         return true
      }
   }

   public companion object {
      /**
       * The name matches the operation name LeagueById in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: n_2 = object : n_2 {
         public override fun name(): String {
            return "LeagueById"
         }

      }

      /**
       * Minified once, when the companion loads. The document carries LeagueFragment and also the
       * CountryFragment that it spreads into country, so every fragment it references is defined
       * in the same text.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query LeagueById(\$leagueId: ID!) {\n  zenveRia {\n    __typename\n    league(id: \$leagueId) {\n      __typename\n      ...LeagueFragment\n    }\n  }\n}\nfragment LeagueFragment on ZenveRiaLeague {\n  __typename\n  id\n  title\n  country {\n    __typename\n    ...CountryFragment\n  }\n  logo\n  startDate\n  endDate\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment CountryFragment on ZenveRiaCountry {\n  __typename\n  name\n  code\n}")
   }

   /**
    * Root of the reply, holding only zenveRia, and compared and hashed by that one field.
    */
   public class Data(
      val zenveRia: ZenveRia
   ) : Operation.Data {
     // Writing a response back (for a normalized cache) was not kept in the build; this
     // client has no normalized cache, so nothing asks for it.
     override fun marshaller(): ResponseFieldMarshaller =
         throw UnsupportedOperationException("writing a response is not supported")

   public override fun toString(): String {
      return "Data(zenveRia=" + this.zenveRia + ')'
   }

   public override fun hashCode(): Int {
      return this.zenveRia.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LeagueByIdQuery.Data) {
         return false
      } else {
         if (this.zenveRia != other.zenveRia) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * The mapper reads index 0 with !!, so a response without zenveRia throws
          * NullPointerException.
          */
         val RESPONSE_FIELDS: Array<q_2> = arrayOf(
            ResponseField.forObject("zenveRia", "zenveRia", emptyMap(), false, emptyList())
         )
      }
   }

   /**
    * The __typename plus the league looked up by id; both are required.
    */
   public class ZenveRia(
      val __typename: String,
      val league: LeagueByIdQuery.League
   ) {
   public override fun toString(): String {
      return "ZenveRia(__typename=" + this.__typename + ", league=" + this.league + ')'
   }

   public override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.league.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LeagueByIdQuery.ZenveRia) {
         return false
      } else {
         if (this.__typename != other.__typename) {
            return false
         } else if (this.league != other.league) {
            return false
         }

         return true
      }
   }

      public companion object {
         /**
          * Index 0 is __typename. The league entry passes its id argument as a reference to the
          * leagueId variable, not as a literal.
          */
         val FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject(
               "league",
               "league",
               mapOf(
                  "id" to mapOf("kind" to "Variable", "variableName" to "leagueId")
               ),
               false, null
            )
         )
      }
   }

   /**
    * Has no state; the parse overloads reach it through responseFieldMapper.
    */
   public class LeagueByIdDataMapper : i_2<Data> {
      public override fun map(reader: ResponseReader): LeagueByIdQuery.Data {
         // This throws NullPointerException if ContainerParser yields null, and ClassCastException
         // if it yields anything but ZenveRia.
         return LeagueByIdQuery.Data(reader.readObject(LeagueByIdQuery.Data.RESPONSE_FIELDS[0], ContainerParser)!! as LeagueByIdQuery.ZenveRia)
      }
   }

   /**
    * A league as returned: its __typename and the LeagueFragment data wrapped in Fragments.
    */
   public class League(
      val __typename: String,
      val fragments: LeagueByIdQuery.League.Fragments
   ) {
   public override fun toString(): String {
      return "League(__typename=" + this.__typename + ", fragments=" + this.fragments + ')'
   }

   public override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LeagueByIdQuery.League) {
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
          * LeagueReader reads index 0 as the typename; both entries describe the same __typename
          * string field.
          */
         val RESPONSE_FIELDS: Array<q_2> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
         )
      }

   /**
    * Wrapper that LeagueReader fills with the LeagueFragment returned by TeamParser.
    */
   public class Fragments(
      val leagueFragment: LeagueFragment
   ) {
   public override fun toString(): String {
      return "Fragments(leagueFragment=" + this.leagueFragment + ')'
   }

   public override fun hashCode(): Int {
      return this.leagueFragment.hashCode()
   }

   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LeagueByIdQuery.League.Fragments) {
         return false
      } else {
         if (this.leagueFragment != other.leagueFragment) {
            return false
         }

         return true
      }
   }

         public companion object {
            /**
             * Has no type conditions, so this fragment entry applies whatever the league's
             * __typename is; LeagueReader passes it to readFragment.
             */
            val FIELDS: Array<q_2> = arrayOf(
               ResponseField.forFragment("__typename", "__typename", emptyList())
            )
         }
      }
   }
}
