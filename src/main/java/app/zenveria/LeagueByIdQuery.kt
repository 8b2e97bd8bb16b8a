package app.zenveria

import app.codec.LeagueFragment
import app.model2.CustomType
import w1.m_2
import w1.n_2
import w1.o
import w1.q_2
import w1.s_2
import y1.d
import y1.i_2

/**
 * Query for a single league by id. Equality and hashing use only leagueId, so two instances with
 * the same id are interchangeable as keys.
 */
class LeagueByIdQuery(val leagueId: String) : o<LeagueByIdQuery.Data, LeagueByIdQuery.Data, m_2.b_2> {
   @Transient
   val variables: m_2.b_2 = object : m_2.b_2() {
      // Writes leagueId as an ID custom scalar under the name "leagueId". This must match the
      // `$leagueId: ID!` declaration in QUERY_DOCUMENT.
      override fun b(): d {
         return d { writer ->
            writer.c("leagueId", CustomType.ID, this@LeagueByIdQuery.leagueId)
         }
      }

      // Each call builds a new LinkedHashMap with the same key as b(), so callers can change the
      // result without touching the query.
      override fun c(): Map<String, Any?> {
         val linkedHashMap = LinkedHashMap<String, Any?>()
         linkedHashMap.put("leagueId", leagueId)
         return linkedHashMap
      }
   }

   public override fun a(): String {
      return "a863e5e13edc0ed3e90aae123071ec174305eeeddd9d7084d257305b2cdbcbef"
   }


   public override fun b(): i_2<Data> {
      return LeagueByIdDataMapper()
   }

   public override fun c(): String {
      return QUERY_DOCUMENT
   }

   /**
    * Data is both the raw and the wrapped result type, so the value passes through unconverted,
    * and null stays null.
    */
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
      return variables
   }

   public override fun name(): n_2 {
      return OPERATION_NAME
   }

   public override fun toString(): String {
      return "LeagueByIdQuery(leagueId=" + this.leagueId + ')'
   }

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
      val OPERATION_NAME: n_2 = object : n_2 {
         public override fun name(): String {
            return "LeagueById"
         }

      }

      /**
       * The document declares the LeagueFragment and CountryFragment fragments, and every
       * selection requests __typename. Any edit here must be mirrored in the FIELDS arrays and
       * readers below.
       */
      val QUERY_DOCUMENT: String = fa.b_2.B("query LeagueById(\$leagueId: ID!) {\n  zenveRia {\n    __typename\n    league(id: \$leagueId) {\n      __typename\n      ...LeagueFragment\n    }\n  }\n}\nfragment LeagueFragment on ZenveRiaLeague {\n  __typename\n  id\n  title\n  country {\n    __typename\n    ...CountryFragment\n  }\n  logo\n  startDate\n  endDate\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment CountryFragment on ZenveRiaCountry {\n  __typename\n  name\n  code\n}")
   }

   public class Data(
      val zenveRia: ZenveRia
   ) : m_2.a_2 {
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
            q_2(7, "zenveRia", "zenveRia", emptyMap(), false, emptyList())
         )
      }
   }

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
          * The "id" argument refers to the variable "leagueId" by name. Renaming the variable
          * means changing it here, in the document and in the variables object.
          */
         val FIELDS: Array<q_2> = arrayOf(
            q_2.b_2.h("__typename", "__typename"),
            q_2.b_2.g(
               "league",
               "league",
               mapOf(
                  "id" to mapOf("kind" to "Variable", "variableName" to "leagueId")
               ),
               false
            )
         )
      }
   }

   public class LeagueByIdDataMapper : i_2<Data> {
      public override fun a(reader: k2.a_2): LeagueByIdQuery.Data {
         // This throws NullPointerException if ContainerParser yields null, and ClassCastException
         // if it yields anything but ZenveRia.
         return LeagueByIdQuery.Data(reader.b(LeagueByIdQuery.Data.RESPONSE_FIELDS[0], ContainerParser)!! as LeagueByIdQuery.ZenveRia)
      }
   }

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
          * LeagueReader reads only index 0 here for __typename. The fragment content is read
          * through Fragments.FIELDS.
          */
         val RESPONSE_FIELDS: Array<q_2> = arrayOf(
            q_2.b_2.h("__typename", "__typename"), q_2.b_2.h("__typename", "__typename")
         )
      }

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
             * LeagueReader reads this entry through TeamParser to build the LeagueFragment.
             */
            val FIELDS: Array<q_2> = arrayOf(
               q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
            )
         }
      }
   }
}
