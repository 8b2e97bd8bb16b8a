/*
 * Defines the VotePoll mutation, which sends a series ID and an outcome and asks for the vote
 * counts team1win, draw and team2win under cyberSeriesMutations. On the request side, variables()
 * and its marshaller feed the composeRequestBody overloads, which can also embed QUERY_DOCUMENT.
 * On the response side, every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper(). VotePollDataMapper then builds Data through the FIELDS arrays, whose
 * index order the field readers depend on.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.model2.CustomType
import app.model2.MatchResult
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both properties are non-null, matching the ID! and SeriesOutcome! types that the query declares.
 * Data-class equality and hashing cover only these two.
 */
data class VotePollMutation(
    val seriesID: String,
    val outcome: MatchResult
) : Mutation<VotePollMutation.Data, VotePollMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "VotePoll"
        }
        /**
         * Built once when the companion is initialised. The \$ escapes stop Kotlin from treating
         * \$seriesID and \$outcome as string templates, so the GraphQL variables reach the
         * document literally.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation VotePoll(\$seriesID: ID!, \$outcome: SeriesOutcome!) {\n" +
                    "  cyberSeriesMutations {\n" +
                    "    __typename\n" +
                    "    voteSeriesResult(in: {seriesID: \$seriesID, outcome: \$outcome}) {\n" +
                    "      __typename\n" +
                    "      team1win\n" +
                    "      draw\n" +
                    "      team2win\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }

    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Its keys must match the variable names in
        // QUERY_DOCUMENT, and outcome is stored as the MatchResult object itself.
        override fun valueMap(): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["seriesID"] = seriesID
            map["outcome"] = outcome
            return map
        }

        // Each call wraps the enclosing mutation in a new VotePollVariablesMarshaller, so it
        // writes the values held by this instance.
        override fun marshaller(): InputFieldMarshaller {
            return VotePollVariablesMarshaller(this@VotePollMutation)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * A fixed string, returned the same for every instance whatever seriesID and outcome hold.
     */
    override fun operationId() = "b4b2cea13c8dc0a66df4885e71767410d0688b75b483825b0205d957c61a1c83"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the parsed data unchanged, because Data serves as both the operation's data type and
     * its wrapped type.
     */
    override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here. The parser reads the body using responseFieldMapper()
   * and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * When no adapters are given, ScalarTypeAdapters.DEFAULT handles the custom scalar types.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full minified QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Lets the caller set both flags. For example, passing false for withQueryDocument leaves
     * QUERY_DOCUMENT out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. It holds the single required cyberSeriesMutations object, which
     * VotePollDataMapper reads.
     */
    data class Data(val cyberSeriesMutations: CyberSeriesMutations) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")


        companion object {
            // Has a single entry, read by index 0. The false argument marks the field as not
            // optional.
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "cyberSeriesMutations",
                    "cyberSeriesMutations",
                    emptyMap<String, Any>(),
                    false,
                    listOf()
                )
            )
        }

        // A new instance is created by each responseFieldMapper() call, and it keeps no state
        // between reads.
        class VotePollDataMapper : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // The !! throws if the response has no cyberSeriesMutations object.
                return Data(responseReader.readObject(FIELDS[0], CyberMatchCenterReader)!!)
            }
        }
    }

    /**
     * Wrapper around the vote result. Its FIELDS pair the typename with voteSeriesResult.
     */
    data class CyberSeriesMutations(val __typename: String, val voteSeriesResult: VoteSeriesResult) {

        companion object {
            /**
             * The argument map mirrors the in: input of the query. Each value is tagged kind
             * Variable with a variableName, so it refers to the operation's variables instead of
             * literal values.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forObject(
                    "voteSeriesResult",
                    "voteSeriesResult",
                    mapOf(
                        Pair(
                            "in",
                            mapOf(
                                Pair("seriesID", mapOf(Pair("kind", "Variable"), Pair("variableName", "seriesID"))),
                                Pair("outcome", mapOf(Pair("kind", "Variable"), Pair("variableName", "outcome"))
                                )
                            )
                        )
                    ),
                    false,
                    listOf()
                )
            )
        }
    }

    /**
     * Vote counts for one series, with equals, hashCode and toString written by hand. The
     * constructor takes typename last, while the response lists __typename first.
     */
    class VoteSeriesResult(
        val team1Win: Int,
        val draw: Int,
        val team2Win: Int,
        val typename: String
    ) {

        companion object {
            /**
             * VoteSeriesResultDataAdapter reads these entries by index 0 to 3, so reordering the
             * array changes which value lands in which property. All four entries are
             * non-optional.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forInt("team1win", "team1win", null, false, listOf()),
                ResponseField.forInt("draw", "draw", null, false, listOf()),
                ResponseField.forInt("team2win", "team2win", null, false, listOf())
            )
        }

        /**
         * Prints the response field names, so the team1Win property is shown as team1win.
         */
        override fun toString(): String =
            "VoteSeriesResult(__typename=$typename, team1win=$team1Win, draw=$draw, team2win=$team2Win)"

        /**
         * Compares all four properties, the same ones that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VoteSeriesResult) return false
            return typename == other.typename &&
                    team1Win == other.team1Win &&
                    draw == other.draw &&
                    team2Win == other.team2Win
        }

        /**
         * Multiplies by 31 between properties. For a typename hash h and counts 2, 0 and 1, the
         * result is ((h*31+2)*31+0)*31+1, and Int overflow wraps without error.
         */
        override fun hashCode(): Int = ((typename.hashCode() * 31 + team1Win) * 31 + draw) * 31 + team2Win
    }

    /**
     * Supplies a new VotePollDataMapper on each call, which the parser uses to turn the response
     * into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.VotePollDataMapper()
    }

    /**
     * Writes the variables into the request body, first seriesID and then outcome.
     */
    class VotePollVariablesMarshaller(private val mutation: VotePollMutation) : InputFieldMarshaller {

        override fun marshal(writer: InputFieldWriter) {
            // seriesID goes through the ID custom-scalar adapter, while outcome goes out as
            // MatchResult's plain rawValue string rather than the enum object that valueMap holds.
            writer.writeCustom("seriesID", CustomType.ID, mutation.seriesID)
            writer.writeString("outcome", mutation.outcome.rawValue)
        }
    }
}
