/*
 * Defines an Apollo query that searches teams by a text string and parses the reply into typed
 * Kotlin objects. The query object supplies a fixed operation id, the minified query document and
 * its single searchText variable, which feed OperationRequestBodyComposer when a request body is
 * built. Parsing goes through SimpleOperationResponseParser into SearchTeamResponseMapper, which
 * reads the root object through ZenveRiaReader. The nested classes Data, ZenveRia, SearchTeams and
 * Team mirror the shape of the response, and each FIELDS array describes the fields a reader
 * consumes at that level.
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
import app.codec.TeamSearchFragment

/**
 * Only searchText is in the primary constructor, so equals and hashCode compare queries by
 * searchText alone.
 */
data class SearchTeamQuery(val searchText: String) : Query<SearchTeamQuery.Data, SearchTeamQuery.Data, Operation.Variables> {

    /**
     * A constant identifier; it does not depend on searchText, so every instance returns the same
     * string.
     */
    override fun operationId(): String = "c63176f7ef1ba711771668e205e9cd9c183b9d87ebfb04e998d96292259789f8"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = SearchTeamResponseMapper()

    /**
     * Data is used both as the parsed type and the wrapped type, so the response passes through
     * unchanged.
     */
    override fun wrapData(response: Data?): Data? = response

    override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload ends here: ByteString input is first written into an okio Buffer, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The short overloads fix excludeDeprecatedFields to false and scalarsAsInputObjects to true;
   * the three-argument overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(
        excludeDeprecatedFields: Boolean,
        scalarsAsInputObjects: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, excludeDeprecatedFields, scalarsAsInputObjects, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = SearchTeamVariablesMarshaller(this@SearchTeamQuery)

        // Builds a new map on each call holding the single key searchText, matching the
        // $searchText variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["searchText"] = searchText
            return result
        }
    }

    /**
     * Root of the parsed response; zenveRia is non-null, so a response without it cannot be
     * represented.
     */
    data class Data(
        val zenveRia: ZenveRia,
    ) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")


        companion object {

            // The only entry describes zenveRia as a required object with no arguments;
            // SearchTeamResponseMapper reads through FIELDS[0].
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("zenveRia",
                    "zenveRia",
                    emptyMap(),
                    false,
                    emptyList())
            )
        }
    }

    data class ZenveRia(
        val __typename: String,
        val searchTeams: SearchTeams?,
    ) {


        companion object {

            /**
             * The searchTeams entry carries its arguments: the in object refers to the searchText
             * variable by name and sets sportType to DOTA2, matching the query document; it is
             * marked optional, in line with the nullable searchTeams property.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null),
                ResponseField.forObject("searchTeams",
                    "searchTeams",
                    mapOf(
                        Pair(
                            "in",
                            kotlin.collections.mapOf(
                                Pair("search",
                                    kotlin.collections.mapOf(
                                        Pair("kind",
                                            "Variable"),
                                        Pair("variableName",
                                            "searchText"))),
                                Pair("sportType",
                                    "DOTA2"))
                        )
                    ),
                    true, null)
            )
        }
    }

    data class SearchTeams(
        val __typename: String,
        val teams: List<Team>,
    ) {

        companion object {

            /**
             * teams is declared as a required list with no arguments.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null),
                ResponseField.forList("teams",
                    "teams",
                    null,
                    false, null)
            )
        }
    }

    /**
     * Holds one team entry: its type name plus the TeamSearchFragment data, which the query only
     * selects when the entry is a ZenveRiaTeam.
     */
    data class Team(
        val __typename: String,
        val fragments: Fragments,
    ) {

        data class Fragments(
            val teamSearchFragment: TeamSearchFragment,
        ) {
            companion object {
                /**
                 * A single fragment field under __typename with an empty list of type conditions.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename",
                        "__typename",
                        emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename", null, false, null),
                ResponseField.forString("__typename",
                    "__typename", null, false, null))
        }
    }

    /**
     * Returned by responseFieldMapper, so the parser calls map with a reader positioned at the
     * response data.
     */
    class SearchTeamResponseMapper() : ResponseFieldMapper<Data> {

        /**
         * Data requires a non-null ZenveRia, so a null read fails the cast with an exception
         * instead of producing an empty result.
         */
        override fun map(reader: ResponseReader): Data {
            return Data(
                reader.readObject(Data.FIELDS[0]) { it -> ZenveRiaReader.invoke(it) } as ZenveRia)
        }
    }

    companion object {

        /**
         * The name SearchTeam matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "SearchTeam"
        }

        /**
         * Minified once when the companion object initializes; the backslash before each dollar
         * sign stops Kotlin string interpolation, so $searchText reaches the server literally. The
         * document declares searchText as a required String and appends TeamSearchFragment, which
         * selects id, name, logo and ubersetzer.sportsTag.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SearchTeam(\$searchText: String!) {\n" +
                "  zenveRia {\n" +
                "    __typename\n" +
                "    searchTeams(in: {search: \$searchText, sportType: DOTA2}) {\n" +
                "      __typename\n" +
                "      teams {\n" +
                "        __typename\n" +
                "        ... on ZenveRiaTeam {\n" +
                "          ...TeamSearchFragment\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TeamSearchFragment on ZenveRiaTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  logo\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}")
    }

    /**
     * Created by the Variables object's marshaller() and writes searchText as a string input field
     * under the same name.
     */
    class SearchTeamVariablesMarshaller(private val query: SearchTeamQuery) : InputFieldMarshaller {

        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("searchText", query.searchText)
        }
    }
}
