/*
 * Describes one GraphQL query for the match center: the class holds the time range, player id and
 * country values, adds a fixed placement name, and gives the Apollo runtime the minified
 * QUERY_DOCUMENT, operation id and name. Request bodies are built by OperationRequestBodyComposer.
 * Responses pass through the parse overloads into SimpleOperationResponseParser, which calls
 * ResponseMapper to build Data. Data, ZenveRia, CyberMatchCenter and Fragments form the result
 * tree in the same nesting as the query, each with a FIELDS array naming the response keys it
 * covers.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * fromTime and toTime are Int values that bound the series start time, and playerId is required.
 * iso2Country is an Input so it can be absent, which matches $iso2Country being declared without !
 * in QUERY_DOCUMENT.
 */
class SeriesListSplitTournamentByDateAndPlayerIdQuery(
    val fromTime: Int,
    val toTime: Int,
    val playerId: String,
    val iso2Country: Input<String>
) : Query<SeriesListSplitTournamentByDateAndPlayerIdQuery.Data, SeriesListSplitTournamentByDateAndPlayerIdQuery.Data, Operation.Variables>
{
    /**
     * This is not a constructor argument, so every instance has the same value; it still takes
     * part in toString, equals and hashCode.
     */
    val placementName: String = "WELL_PLAYED_MATCH_CENTER"

    /**
     * Fixed hash string for this operation; Apollo uses it for persisted queries, which the two
     * short composeRequestBody overloads below do not enable.
     */
    override fun operationId(): String = "59b8966323dcc2161cf7ba22bcd3a72861c0814432194b3605f5b5adb55b5167"

    /**
     * Returns the document the companion minified once, so no work is repeated per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed type and the wrapped type, so wrapping returns the same object, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here; SimpleOperationResponseParser reads the JSON and calls
   * responseFieldMapper() to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The default overloads only supply ScalarTypeAdapters.DEFAULT, so parse(byteString) goes
   * through parse(byteString, DEFAULT), then the Buffer overload, then the parser.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full query
   * text instead of only the hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Callers pick both flags here, for example to send only the persisted-query hash without the
     * document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the single ParamsVariables instance created with the query.
     */
    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String {
        return "SeriesListSplitTournamentByDateAndPlayerIdQuery(fromTime=$fromTime, toTime=$toTime, playerId=$playerId, placementName=$placementName, iso2Country=$iso2Country)"
    }

    /**
     * Compares all five properties; because placementName is fixed, in practice equality depends
     * on the other four.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesListSplitTournamentByDateAndPlayerIdQuery) return false
        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false
        if (playerId != other.playerId) return false
        if (placementName != other.placementName) return false
        if (iso2Country != other.iso2Country) return false
        return true
    }

    /**
     * Uses a chain with multiplier 31. For fromTime 1 and toTime 2 the first step gives 1 * 31 + 2
     * = 33. Int arithmetic wraps on overflow rather than throwing.
     */
    override fun hashCode(): Int {
        var result = fromTime * 31 + toTime
        result = result * 31 + playerId.hashCode()
        result = result * 31 + placementName.hashCode()
        return result * 31 + iso2Country.hashCode()
    }

    /**
     * Built once per query and kept out of Java serialization; ParamsVariables reads the
     * properties each time it is asked for the value map or writes the variables.
     */
    @Transient
    private val variables: Operation.Variables = ParamsVariables(this)

    /**
     * Root of the parsed response, holding the zenveRia object that ResponseMapper reads.
     */
    class Data(
        val zenveRia: ZenveRia
    ) : Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        override fun toString(): String {
            return "Data(zenveRia=$zenveRia)"
        }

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
            /**
             * The field is declared non-null, and ResponseMapper fails with a NullPointerException
             * when zenveRia is missing.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("zenveRia", "zenveRia", null, false, null)
            )
        }
    }

    /**
     * Holds the __typename string and the cyberMatchCenter result, matching the two entries of
     * FIELDS.
     */
    class ZenveRia(
        val typename: String,
        val cyberMatchCenter: CyberMatchCenter
    ) {
        override fun toString(): String {
            return "ZenveRia(__typename=$typename, cyberMatchCenter=$cyberMatchCenter)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZenveRia) return false
            if (typename != other.typename) return false
            if (cyberMatchCenter != other.cyberMatchCenter) return false
            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + cyberMatchCenter.hashCode()
        }

        /**
         * The argument map mirrors the in: argument of QUERY_DOCUMENT. Each variable appears as a
         * kind/variableName map, not as a concrete value.
         */
        companion object {
            // The "in" argument filters matches by the start time range and the player id variables
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "cyberMatchCenter", "cyberMatchCenter", mapOf<String, Any>(
                        "in" to mapOf<String, Any>(
                            "filters" to mapOf<String, Any>(
                                "startTime" to mapOf<String, Any>(
                                    "from" to mapOf<String, Any>("kind" to "Variable", "variableName" to "fromTime"),
                                    "to" to mapOf<String, Any>("kind" to "Variable", "variableName" to "toTime")
                                ),
                                "playerIDs" to listOf(mapOf<String, Any>("kind" to "Variable", "variableName" to "playerId"))
                            )
                        )
                    ), false, null
                )
            )
        }
    }

    /**
     * Match center result: its own __typename plus the data the query spreads as
     * CyberMatchCenterFragment.
     */
    class CyberMatchCenter(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String {
            return "CyberMatchCenter(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CyberMatchCenter) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the fragment object read from the same JSON object as its parent; its FIELDS entry
         * is a fragment field with no type conditions.
         */
        class Fragments(
            val cyberMatchCenterFragment: CyberMatchCenterFragment
        ) {
            override fun toString(): String {
                return "Fragments(cyberMatchCenterFragment=$cyberMatchCenterFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (cyberMatchCenterFragment != other.cyberMatchCenterFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return cyberMatchCenterFragment.hashCode()
            }

            companion object {
                @JvmField
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    object ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            // ZenveRiaDataReader reads the nested object; nothing else is read at the root.
            val zenveRia = responseReader.readObject(Data.FIELDS[0], ZenveRiaDataReader)!!
            return Data(zenveRia)
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialised. It declares $placementName and
         * $iso2Country, which only placementOdds in DotaSeriesFragment uses. The DOTA2 sport
         * filter is written inline, not passed as a variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SeriesListSplitTournamentByDateAndPlayerId(\$fromTime: Int!, \$toTime: Int!, \$playerId: String!, \$placementName: String!, \$iso2Country: String) {\n  zenveRia {\n    __typename\n    cyberMatchCenter(in: {filters: {startTime: {from: \$fromTime, to: \$toTime}, playerIDs: [\$playerId]}}) {\n      __typename\n      ...CyberMatchCenterFragment\n    }\n  }\n}\nfragment CyberMatchCenterFragment on ZenveRiaMatchCenterResult {\n  __typename\n  splitBySportsType(in: {sportsType: [DOTA2]}) {\n    __typename\n    splitByTournaments {\n      __typename\n      tournament {\n        __typename\n        ... on ZenveRiaLeague {\n          ...DotaLeagueFragment\n        }\n      }\n      series {\n        __typename\n        ... on ZenveRiaSeries {\n          ...DotaSeriesFragment\n        }\n      }\n    }\n  }\n}\nfragment DotaLeagueFragment on ZenveRiaLeague {\n  __typename\n  id\n  title\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment DotaSeriesFragment on ZenveRiaSeries {\n  __typename\n  id\n  chat {\n    __typename\n    id\n  }\n  start\n  status\n  streams {\n    __typename\n    name\n    url\n  }\n  team1 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  team2 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  placementOdds(input: {placementName: \$placementName, iso2Country: \$iso2Country}) {\n    __typename\n    ...OddsFragment\n  }\n}\nfragment DotaSeriesTeamFragment on DotaSeriesTeam {\n  __typename\n  teamScore\n  team {\n    __typename\n    ...ZenveRiaTeamFragment\n  }\n}\nfragment ZenveRiaTeamFragment on ZenveRiaTeam {\n  __typename\n  id\n  name\n  logo\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment OddsFragment on BettingMainMatchOddsEntry {\n  __typename\n  line1x2 {\n    __typename\n    h\n    x\n    a\n    url\n  }\n  bookmaker {\n    __typename\n    id\n    name\n    logoUrl\n  }\n}")

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName
        {
            override fun name(): String = "SeriesListSplitTournamentByDateAndPlayerId"
        }
    }
}
