/*
 * Describes a GraphQL query that fetches players by a list of ids and an id type, and turns the
 * JSON reply into typed objects. The two constructor values are the query variables: Variables
 * exposes them as an ordered map and writes them into the request body, with each id written as
 * the ID scalar. A reply goes to SimpleOperationResponseParser together with this query, which
 * calls DataFieldMapper; that mapper passes the nested levels to ZenveRiaPlayersReader and from
 * there to GetPlayersReader. Each nested class keeps a FIELDS array that the readers index into,
 * so the array order must stay in step with them.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import app.model2.CustomType
import app.model2.GameKind
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocuments
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.OperationName as QueryName

/**
 * Both generic data types are Data, so wrapData can hand the parsed value back unchanged.
 */
class GetPlayerListQuery(val playerIdList: List<String>, val type: GameKind): Query<GetPlayerListQuery.Data, GetPlayerListQuery.Data, Operation.Variables> {
    override fun name(): QueryName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls responseFieldMapper on this query to build Data from the reply, using the
   * given scalar adapters for custom types.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString overloads reuse the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without caller adapters, ScalarTypeAdapters.DEFAULT is used for custom scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true build the body without the automatic persisted query extension but with the
   * full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Lets the caller choose both flags; with autoPersistQueries the composer adds the persisted
     * query extension carrying OPERATION_ID.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    @Transient
    val variables = Variables()

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    /**
     * Equality and hashing cover only the two constructor values; variables is derived from them
     * and left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPlayerListQuery) return false
        if (playerIdList != other.playerIdList) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Example: a playerIdList hash of 7 and a type hash of 2 give 31 * 7 + 2 = 219.
        var result = playerIdList.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "GetPlayerListQuery(playerIdList=$playerIdList, type=$type)"

    inner class Variables: Operation.Variables() {
        override fun marshaller(): Marshaller = VariablesMarshaller()

        /**
         * linkedMapOf keeps insertion order, so playerIdList always comes before type in the map.
         */
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>().also {
            it["playerIdList"] = playerIdList
            it["type"] = type
        }

        inner class VariablesMarshaller: Marshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Each id goes through writeCustom under CustomType.ID, so the scalar adapter for
                // that type decides how it is encoded.
                writer.writeList("playerIdList") { listItemWriter ->
                    for(playerId in playerIdList) listItemWriter.writeCustom(CustomType.ID, playerId)
                }
                // The enum is sent as its rawValue string, matching the CyberIDType! variable in
                // QUERY_DOCUMENT.
                writer.writeString("type", type.rawValue)
            }
        }
    }

    /**
     * Root of the reply; it holds the single required zenveRia object.
     */
    data class Data(
        val zenveRia: ZenveRiaPlayers
    ): Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        override fun toString(): String = "Data(zenveRia=$zenveRia)"

        /**
         * DataFieldMapper reads FIELDS[0]; false marks the field as not optional, and no
         * conditions apply to it.
         */
        companion object {
            // object field, built with its raw type code
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "zenveRia",
                "zenveRia",
                emptyMap(), false, emptyList()
            ))
        }
    }

    /**
     * Filled by ZenveRiaPlayersReader, which takes typename from FIELDS[0] and getPlayers from
     * FIELDS[1].
     */
    data class ZenveRiaPlayers(
        val typename: String,
        val getPlayers: GetPlayers
    ) {
        override fun toString(): String = "ZenveRia(__typename=$typename, getPlayers=$getPlayers)"

        companion object {
            /**
             * The getPlayers argument map names playerIdList and type as variables under in,
             * mirroring getPlayers(in: {ids, idType}) in QUERY_DOCUMENT.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("getPlayers", "getPlayers", mapOf("in" to mapOf(
                    "ids" to mapOf("kind" to "Variable", "variableName" to "playerIdList"),
                    "idType" to mapOf("kind" to "Variable", "variableName" to "type")
                )), false, null)
            )
        }
    }

    /**
     * Filled by GetPlayersReader, which reads the typename and then the players list from
     * FIELDS[1].
     */
    data class GetPlayers(
        val typename: String,
        val players: List<Player>
    ) {
        override fun toString(): String = "GetPlayers(__typename=$typename, players=$players)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("players", "players", null, false, null)
            )
        }
    }

    /**
     * One player entry, carrying its typename and the PlayerSearchFragment data spread into it by
     * the query.
     */
    data class Player(
        val typename: String,
        val fragments: PlayerFragments
    ) {
        override fun toString(): String = "Player(__typename=$typename, fragments=$fragments)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
        /**
         * Holds the PlayerSearchFragment read for a player; its FIELDS entry is a fragment field
         * on __typename with an empty condition list.
         */
        data class PlayerFragments(
            val playerSearchFragment: PlayerSearchFragment
        ) {
            override fun toString(): String = "Fragments(playerSearchFragment=$playerSearchFragment)"

            companion object {
                // fragments field, built with its raw type code
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    emptyList()
                ))
            }
        }
    }

    class DataFieldMapper : ResponseFieldMapper<Data> {
        /**
         * zenveRia is required; if it is missing, this throws NullPointerException instead of
         * returning partial data.
         */
        override fun map(reader: FieldReader): Data = Data(
            zenveRia = reader.readObject(Data.FIELDS[0],ZenveRiaPlayersReader)!!
        )
    }

    companion object {
        /**
         * Returned by operationId() and used by the composer as the persisted query hash.
         */
        const val OPERATION_ID: String = "20b5f8561b8e4508c2bad906f690fcd127a74da610d742d13fc9d5de8475221b"
        /**
         * minify strips whitespace once, when the companion is first used. The
         * PlayerSearchFragment definition is appended because the query spreads it, and a document
         * has to define every fragment it spreads. The \$ escapes stop Kotlin from reading the
         * variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocuments.minify("query GetPlayerList(\$playerIdList: [ID!]!, \$type: CyberIDType!) "+
            "{\n  zenveRia {\n    __typename\n    getPlayers(in: {ids: \$playerIdList, idType: \$type}) {\n      __typename\n      players {\n        __typename\n        ...PlayerSearchFragment\n      }\n    }\n  }\n}\n"+
            "fragment PlayerSearchFragment on ZenveRiaPlayer {\n  __typename\n  id\n  nickname\n  firstName\n  lastName\n  avatar\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}")

        /**
         * Anonymous OperationName whose name() matches the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: QueryName = object: QueryName {
            override fun name(): String = "GetPlayerList"
        }
    }
}
