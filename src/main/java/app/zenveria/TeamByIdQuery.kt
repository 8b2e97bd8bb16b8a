/*
 * Builds the TeamById GraphQL query, which looks up one team by id and returns its details through
 * TeamFragment, and maps the response into TeamByIdData, then ZenveRia, then Team. The single
 * teamId variable flows from the constructor into valueMap and TeamByIdMarshaller, and
 * ZenveRia.FIELDS binds it again as the team argument. composeRequestBody hands this query to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * which maps the data through TeamByIdResponseReader. The nested classes only hold parsed data and
 * compare by content.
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
import app.codec.TeamFragment
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * teamId is the only constructor parameter and has no default, so every instance targets exactly
 * one team. It is sent as the non-null ID! variable.
 */
class TeamByIdQuery(val teamId: String): Query<TeamByIdQuery.TeamByIdData, TeamByIdQuery.TeamByIdData, Operation.Variables> {
    companion object {
        /**
         * The text is minified once, when the companion is initialized. TeamFragment spreads
         * CountryFragment and PlayerFragment, and PlayerFragment spreads CountryFragment again, so
         * all three definitions must stay in this text. Each is defined once even though
         * CountryFragment is used twice.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TeamById(\$teamId: ID!) {\n" +
                "  zenveRia {\n" +
                "    __typename\n" +
                "    team(id: \$teamId) {\n" +
                "      __typename\n" +
                "      ...TeamFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TeamFragment on ZenveRiaTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ...CountryFragment\n" +
                "  }\n" +
                "  logo\n" +
                "  lineup {\n" +
                "    __typename\n" +
                "    ...PlayerFragment\n" +
                "  }\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}\n" +
                "fragment CountryFragment on ZenveRiaCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "}\n" +
                "fragment PlayerFragment on ZenveRiaPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  nickname\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  role\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ...CountryFragment\n" +
                "  }\n" +
                "  avatar\n" +
                "  ubersetzer {\n" +
                "    __typename\n" +
                "    sportsTag\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "TeamById"
            }
        }
    }

    /**
     * Marked transient, so Java serialization skips this field. It reads teamId from the enclosing
     * query whenever it is asked.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // value map of the operation variables
        public override fun valueMap(): Map<String, Any?> {
            // The map is built fresh on every call and holds only the teamId key, since this query
            // has no optional variables.
            val valueMap = kotlin.collections.mutableMapOf<String, Any?>()
            valueMap.put("teamId", this@TeamByIdQuery.teamId)
            return valueMap
        }

        // marshaller of the operation variables
        public override fun marshaller(): InputFieldMarshaller {
            // A new marshaller on each call. It writes teamId with the CustomType.ID mapping,
            // matching the ID! type of $teamId.
            return TeamByIdMarshaller(this@TeamByIdQuery)
        }
    }

    // operation hash
    public override fun operationId(): String {
        // A fixed operation id passed to the library as is. Nothing here derives it from
        // QUERY_DOCUMENT, so it does not follow edits to the document.
        return "f77350ca758295ff9dfe3cb216177ff3c2434ba8289c50a493e3f2142e96104d"
    }

    // query document
    public override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    // wraps the response data
    public override fun wrapData(data: TeamByIdData?): TeamByIdData? {
        // The data type and the wrapped type are the same, so the value, null included, passes
        // through.
        return data as TeamByIdData?
    }

  /**
   * All parse overloads converge here, reading the data with the mapper from
   * responseFieldMapper().
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TeamByIdData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new Buffer and reuses the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TeamByIdData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These two overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<TeamByIdData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<TeamByIdData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoPersist to false and include the query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    // request body
    public override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes the caller's flags through unchanged.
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
    public override fun responseFieldMapper(): ResponseFieldMapper<TeamByIdQuery.TeamByIdData> {
        return TeamByIdResponseReader()
    }

    override fun toString(): String {
        return "TeamByIdQuery(teamId=$teamId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality rests on teamId alone, matching hashCode, which returns teamId's hash
        // unchanged.
        return other is TeamByIdQuery &&
                teamId == other.teamId
    }

    override fun hashCode(): Int {
        return teamId.hashCode()
    }

    /**
     * Root of the response tree, holding the non-null zenveRia object read through FIELDS[0].
     */
    class TeamByIdData(val zenveRia: ZenveRia) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TeamByIdData &&
                    zenveRia == other.zenveRia
        }

        override fun hashCode(): Int {
            return zenveRia.hashCode()
        }

        override fun toString(): String {
            return "Data(zenveRia=$zenveRia)"
        }

        /**
         * The single field is a non-optional object with no arguments. TeamByIdResponseReader
         * reads it by index 0, so inserting a field before it would change what is read.
         */
        companion object {
            // field type 7: object field
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("zenveRia", "zenveRia", kotlin.collections.mapOf(), false, kotlin.collections.listOf()))
        }

    }

    /**
     * Holds the team found for the requested id. team is non-null, so this type cannot represent a
     * missing team.
     */
    class ZenveRia(val __typename: String, val team: Team) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ZenveRia &&
                    __typename == other.__typename &&
                    team == other.team
        }

        override fun hashCode(): Int {
            // Example: __typename hashing to 2 and team hashing to 7 gives 2 * 31 + 7 = 69.
            return __typename.hashCode() * 31 + team.hashCode()
        }

        override fun toString(): String {
            return "ZenveRia(__typename=$__typename, team=$team)"
        }

        companion object {
            /**
             * team's argument map points id at the teamId variable, the same binding as team(id:
             * $teamId) in QUERY_DOCUMENT. team is read as a non-optional object.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("team", "team",
                            kotlin.collections.mapOf("id" to kotlin.collections.mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "teamId")),
                            false, null))
        }

    }

    /**
     * The team's own data, such as name, country, logo and lineup, lives in TeamFragment; this
     * class only pairs it with __typename.
     */
    class Team(val __typename: String, val fragments: Team.TeamFragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Team &&
                    __typename == other.__typename &&
                    fragments == other.fragments
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Team(__typename=$__typename, fragments=$fragments)"
        }

        class TeamFragments(val teamFragment: TeamFragment) {
            override fun toString(): String {
                return "Fragments(teamFragment=$teamFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is TeamFragments &&
                        teamFragment == other.teamFragment
            }

            override fun hashCode(): Int {
                return teamFragment.hashCode()
            }

            /**
             * This fragment field is keyed on __typename with an empty condition list, so it
             * carries no type condition.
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
     * Maps the response into [TeamByIdData].
     */
    class TeamByIdResponseReader() : ResponseFieldMapper<TeamByIdQuery.TeamByIdData> {
        /**
         * ZenveRiaSearchMapper reads the nested object, and this method only wraps the result.
         */
        override fun map(reader: ResponseReader): TeamByIdQuery.TeamByIdData  {
            // The !! throws NullPointerException when the response lacks zenveRia, so a missing
            // root never yields partial data.
            val zenveRia = reader.readObject(TeamByIdQuery.TeamByIdData.FIELDS[0], ZenveRiaSearchMapper)!!
            return TeamByIdQuery.TeamByIdData(zenveRia)
        }
    }
}
