/*
 * Defines a GraphQL query that searches tournaments by text, with the sport fixed to DOTA2, and
 * turns the response into nested data classes. A caller builds it with searchText, which the inner
 * variables object reads back both for its value map and for its marshaller, and
 * composeRequestBody sends it together with the minified query document. Every parse overload ends
 * in SimpleOperationResponseParser, which runs SearchTournamentDataMapper on the response. The
 * readers use the FIELDS arrays by index, so the order of their entries is part of the contract.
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
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import app.codec.LeagueSearchFragment

data class SearchTournamentQuery(val searchText: String) : Query<SearchTournamentQuery.SearchTournamentData, SearchTournamentQuery.SearchTournamentData, Operation.Variables> {

    @Transient
    val variables = SearchTournamentVariables()

    data class SearchTournamentData(val zenveRia: ZenveRia) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        companion object {
            // SearchTournamentDataMapper reads this entry at index 0 as a non-null object with no
            // arguments.
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("zenveRia", "zenveRia", emptyMap(), false, emptyList())
            )
        }
    }

    data class ZenveRia(val __typename: String, val searchTournament: SearchTournament) {
        companion object {
            /**
             * The search argument is given as a Variable named searchText, so it is resolved from
             * the operation's variables; sportType is the fixed literal DOTA2, matching the query
             * document.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("searchTournament", "searchTournament", mapOf("in" to mapOf("search" to mapOf("kind" to "Variable", "variableName" to "searchText"), "sportType" to "DOTA2")), false, null)
            )
        }
    }

    data class SearchTournament(val __typename: String, val tournaments: List<Tournament>) {
        companion object {
            /**
             * SearchTournamentReader reads index 0 as __typename and index 1 as the tournaments
             * list, so the order here must not change.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tournaments", "tournaments", null, false, null)
            )
        }
    }

    data class Tournament(val __typename: String, val asZenveRiaLeague: AsZenveRiaLeague?) {
        companion object {
            /**
             * The second entry only applies when __typename is ZenveRiaLeague; otherwise
             * asZenveRiaLeague stays null.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                // fragment field, only read when the type is ZenveRiaLeague
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ZenveRiaLeague"))))
            )
        }

    }

    data class AsZenveRiaLeague(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the LeagueSearchFragment that is read for each ZenveRiaLeague tournament; its
         * single FIELDS entry has no type condition.
         */
        data class Fragments(val leagueSearchFragment: LeagueSearchFragment) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    /**
     * Returns the shared SearchTournamentName instance from the companion.
     */
    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID
    override fun variables() = variables

  /**
   * Every other parse overload ends here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SearchTournamentData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The byte string is copied into a new okio Buffer, which serves as the BufferedSource for the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SearchTournamentData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<SearchTournamentData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SearchTournamentData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one below pass the same flags, false then true, and differ only in the
   * scalar adapters used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Both caller flags are forwarded unchanged as the second and third arguments of compose.
     */
    override fun composeRequestBody(includeBooleanFields: Boolean, includeUnknownCustomScalar: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, includeBooleanFields, includeUnknownCustomScalar, scalarTypeAdapters)

    /**
     * A new mapper is created on each call; it keeps no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<SearchTournamentData> = SearchTournamentDataMapper()

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parsed data is already SearchTournamentData, so it is returned unchanged.
     */
    override fun wrapData(data: SearchTournamentData?): SearchTournamentData? = data

    /**
     * An inner class, so it reads searchText from the enclosing query on each call instead of
     * copying it.
     */
    inner class SearchTournamentVariables : Operation.Variables() {
        override fun marshaller() = SearchTournamentVariablesMarshaller(this@SearchTournamentQuery)

        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $searchText variable declared in QUERY_DOCUMENT and named in
            // ZenveRia.FIELDS.
            result["searchText"] = searchText
            return result
        }
    }

    /**
     * Given the enclosing query by SearchTournamentVariables, it writes the same single key as
     * valueMap.
     */
    class SearchTournamentVariablesMarshaller(private val query: SearchTournamentQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("searchText", query.searchText)
        }
    }

    /**
     * Reads only the root zenveRia object; everything below it is built by TypenameObjectReader
     * and the nested readers.
     */
    class SearchTournamentDataMapper : ResponseFieldMapper<SearchTournamentData> {
        /**
         * The cast fails if TypenameObjectReader yields anything other than ZenveRia.
         */
        override fun map(reader: ResponseReader) =
            SearchTournamentData(reader.readObject(SearchTournamentData.FIELDS[0], TypenameObjectReader) as ZenveRia)
    }

    class SearchTournamentName() : OperationName {
        /**
         * This name matches the operation name declared in QUERY_DOCUMENT.
         */
        override fun name(): String = "SearchTournament"
    }

    companion object {
        /**
         * The value that operationId returns.
         */
        val OPERATION_ID = "88102234405da03d103fa23cde12e53941333f41175398792a22bc152750b8dc"
        /**
         * The arguments written here must stay in step with ZenveRia.FIELDS and the fragment with
         * LeagueSearchFragment.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""query SearchTournament(${'$'}searchText: String!) {
  zenveRia {
    __typename
    searchTournament(in: {search: ${'$'}searchText, sportType: DOTA2}) {
      __typename
      tournaments {
        __typename
        ... on ZenveRiaLeague {
          ...LeagueSearchFragment
        }
      }
    }
  }
}
fragment LeagueSearchFragment on ZenveRiaLeague {
  __typename
  id
  title
  logo
  ubersetzer {
    __typename
    sportsTag
  }
}""")
        /**
         * One shared instance that name() returns.
         */
        val OPERATION_NAME = SearchTournamentName()
    }
}
