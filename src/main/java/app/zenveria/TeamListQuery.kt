/*
 * Sends the GetTeamList query, which asks zenveRia.getTeams for the teams whose ids are in
 * teamIdList under the given id type, and reads each team through TeamSearchFragment. On the way
 * out, variables() offers a value map and a Marshaller, which writes the ids as ID custom scalars
 * and type as its rawValue; OperationRequestBodyComposer puts them beside the document. On the way
 * back, SimpleOperationResponseParser runs Mapper, which reads zenveRia and hands getTeams to
 * TeamsListReader. The RESPONSE_FIELDS arrays are read by fixed index, so their order must stay in
 * step with those readers.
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
import app.codec.TeamSearchFragment
import app.model2.CustomType
import app.model2.GameKind
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * teamIdList fills $teamIdList, a non-null list of non-null IDs, so an empty list is still a valid
 * value; type fills the non-null $type.
 */
class TeamListQuery(
    val teamIdList: List<String>,
    val type: GameKind,
) : Query<TeamListQuery.Data, TeamListQuery.Data, Operation.Variables> {
    /**
     * Holds one team from the reply: its __typename plus the parsed fragment, compared and hashed
     * by value.
     */
    class Team(val __typename: String, val fragments: Fragments) {
        class Fragments(val teamSearchFragment: TeamSearchFragment) {
            override fun toString(): String = "Fragments(teamSearchFragment=$teamSearchFragment)"
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (teamSearchFragment != other.teamSearchFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return teamSearchFragment.hashCode()
            }

            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", emptyList()
                    )
                )
            }
        }

        override fun toString(): String = "Team(__typename=$__typename, fragments=$fragments)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Team) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Holds the getTeams result. teams holds no nulls, because TeamsListReader rejects a null list
     * or a null element instead of building GetTeams.
     */
    class GetTeams(val __typename: String, val teams: List<Team>) {
        override fun toString(): String = "GetTeams(__typename=$__typename, teams=$teams)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetTeams) return false
            if (__typename != other.__typename) return false
            if (teams != other.teams) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + teams.hashCode()
            return result
        }

        companion object {
            /**
             * TeamsListReader reads index 0 as __typename and index 1 as the non-null teams list.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("teams", "teams", null, false, null)
            )
        }
    }

    class ZenveRia(val __typename: String, val getTeams: GetTeams) {
        override fun toString(): String = "ZenveRia(__typename=$__typename, getTeams=$getTeams)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZenveRia) return false
            if (__typename != other.__typename) return false
            if (getTeams != other.getTeams) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + getTeams.hashCode()
            return result
        }

        companion object {
            /**
             * The arguments map mirrors getTeams(in: {ids: $teamIdList, idType: $type}); each
             * Variable entry names the operation variable whose value fills that argument.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "getTeams",
                    "getTeams",
                    mapOf(
                        "in" to mapOf(
                            "ids" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "teamIdList"
                            ),
                            "idType" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "type"
                            )
                        )
                    ), false, null
                )
            )
        }
    }

    /**
     * Root of the parsed reply that Mapper builds.
     */
    class Data(val zenveRia: ZenveRia) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        override fun toString(): String = "Data(zenveRia=$zenveRia)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (zenveRia != other.zenveRia) return false
            return true
        }

        override fun hashCode(): Int {
            return zenveRia.hashCode()
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "zenveRia", "zenveRia", emptyMap(), false, emptyList()
                )
            )
        }
    }

    /**
     * This is a literal persisted-query identifier, not derived from QUERY_DOCUMENT here, so
     * editing the document does not change it.
     */
    override fun operationId(): String = "1d82eea1c0cac6ad18b311e2f43d1154ac4a90d1a59e000a06cc060dd2c4a867"
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Mapper
    }

    /**
     * Built once per query, and the JVM transient flag keeps it out of Java serialization. As an
     * inner object, it reads teamIdList and type from the enclosing query each time it is used.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Each call returns a new Marshaller bound to the enclosing query.
            return Marshaller(this@TeamListQuery)
        }

        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, so the keys come out as teamIdList, then
            // type. For ids ["7", "9"] the map is {teamIdList=[7, 9], type=<the GameKind value>};
            // unlike the Marshaller, it holds type itself, not its rawValue.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["teamIdList"] = teamIdList
            result["type"] = type
            return result
        }
    }

  /**
   * All four parse overloads end here, where SimpleOperationResponseParser reads the JSON reply
   * and builds Data through Mapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer, so they share the stream path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true select no automatic persisted query and a body that carries the full
   * document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the same variables object on every call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName = OPERATION

    /**
     * Prints the document's operation name with a Query suffix rather than the class name.
     */
    override fun toString(): String = "GetTeamListQuery(teamIdList=$teamIdList, type=$type)"
    /**
     * List equality is order-sensitive: ids ["1", "2"] and ["2", "1"] with the same type give two
     * unequal queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamListQuery) return false
        if (teamIdList != other.teamIdList) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Follows the same 31-multiplier pattern: if teamIdList hashes to 3 and type to 4, the
        // result is 3 * 31 + 4 = 97.
        var result = teamIdList.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Writes the request variables in the same order as the value map: teamIdList first, then
     * type.
     */
    class Marshaller(private val query: TeamListQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Each id goes through CustomType.ID, so the ScalarTypeAdapters passed to
            // composeRequestBody decide how it is encoded; an empty teamIdList writes an empty
            // list.
            writer.writeList("teamIdList") { listItemWriter ->
                query.teamIdList.forEach { teamIdList ->
                    listItemWriter.writeCustom(CustomType.ID, teamIdList)
                }
            }
            // Sends the raw string form of type, which the document declares as CyberIDType!.
            writer.writeString("type", query.type.rawValue)
        }
    }

    /**
     * zenveRia and getTeams are non-null in the document. Each !! throws a NullPointerException
     * when the response lacks them, instead of yielding partial Data.
     */
    object Mapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            val zenveRia =
                responseReader.readObject<ZenveRia>(Data.RESPONSE_FIELDS[0]) { reader ->
                    val __typename = reader.readString(ZenveRia.RESPONSE_FIELDS[0])!!
                    // TeamsListReader parses getTeams, reading __typename and the teams list
                    // through GetTeams.RESPONSE_FIELDS.
                    val getTeams = reader.readObject(ZenveRia.RESPONSE_FIELDS[1], TeamsListReader)!!
                    ZenveRia(__typename, getTeams)
                }!!
            return Data(zenveRia)
        }
    }

    companion object {
        /**
         * Each ${'$'} inserts a literal dollar sign, since a bare $ would start a Kotlin string
         * template. The document is minified once, when the companion is first used.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetTeamList(${'$'}teamIdList: [ID!]!, ${'$'}type: CyberIDType!) {\n" +
                    "  zenveRia {\n" +
                    "    __typename\n" +
                    "    getTeams(in: {ids: ${'$'}teamIdList, idType: ${'$'}type}) {\n" +
                    "      __typename\n" +
                    "      teams {\n" +
                    "        __typename\n" +
                    "        ...TeamSearchFragment\n" +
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
                    "}"
        )
        /**
         * Matches the query name declared in QUERY_DOCUMENT.
         */
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String = "GetTeamList"
        }
    }
}
