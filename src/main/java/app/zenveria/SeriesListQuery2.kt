/*
 * Describes one GraphQL query and parses its reply. The query asks the zenveRia root for
 * match-center results whose start time lies between fromTime and toTime, and the document's
 * fragments pull DOTA2 tournaments, series, teams, streams and odds. Requests are built by
 * OperationRequestBodyComposer from the operation name, QUERY_DOCUMENT and variables(). Replies go
 * through SimpleOperationResponseParser, which calls responseFieldMapper() and so Mapper. Mapper
 * reads each RESPONSE_FIELDS array by fixed index, so entry order and read order must agree.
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
import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * fromTime and toTime fill the non-null Int variables of the same names, which bound startTime in
 * the cyberMatchCenter filter. iso2Country is an Apollo Input because the document declares it as
 * a nullable String, so a caller can pass a value, an explicit null, or leave it absent.
 */
class SeriesListQuery2(
    val fromTime: Int, val toTime: Int, val iso2Country: Input<String>
) : Query<SeriesListQuery2.Data, SeriesListQuery2.Data, Operation.Variables> {
    /**
     * This is fixed for every instance rather than taken from the constructor, and the document
     * passes $placementName to placementOdds. Because it never varies, only fromTime, toTime and
     * iso2Country can make two instances differ in equals and hashCode.
     */
    val placementName: String = "WELL_PLAYED_MATCH_CENTER"

    /**
     * Holds one cyberMatchCenter object from the reply: its __typename and the parsed fragment.
     * Equality and hashing are by value over both fields, so two replies with the same content
     * compare equal.
     */
    class CyberMatchCenter(val __typename: String, val fragments: Fragments) {
        /**
         * Holds the single fragment spread on cyberMatchCenter, kept apart from the object's own
         * fields; equality and hashCode delegate to that fragment.
         */
        class Fragments(val cyberMatchCenterFragment: CyberMatchCenterFragment) {
            override fun toString(): String = "Fragments(cyberMatchCenterFragment=$cyberMatchCenterFragment)"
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
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", emptyList()
                    )
                )
            }
        }

        override fun toString(): String = "CyberMatchCenter(__typename=$__typename, fragments=$fragments)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CyberMatchCenter) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines both hashes with the usual 31 multiplier: if __typename hashes to 2 and
            // fragments to 5, the result is 2 * 31 + 5 = 67.
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            /**
             * Mapper reads only index 0, for __typename; the fragment goes through
             * Fragments.RESPONSE_FIELDS instead.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Represents the zenveRia root object of the reply, holding its __typename and the one
     * cyberMatchCenter result, which may not be null.
     */
    class ZenveRia(val __typename: String, val cyberMatchCenter: CyberMatchCenter) {
        override fun toString(): String = "ZenveRia(__typename=$__typename, cyberMatchCenter=$cyberMatchCenter)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZenveRia) return false
            if (__typename != other.__typename) return false
            if (cyberMatchCenter != other.cyberMatchCenter) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + cyberMatchCenter.hashCode()
            return result
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is cyberMatchCenter, in the order Mapper reads
             * them. The nested arguments map mirrors the document's in: {filters: {startTime:
             * {from, to}}} argument, and each Variable entry names an operation variable instead
             * of holding a value. The false marks the field non-null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "cyberMatchCenter", "cyberMatchCenter", mapOf(
                        "in" to mapOf(
                            "filters" to mapOf(
                                "startTime" to mapOf(
                                    "from" to mapOf("kind" to "Variable", "variableName" to "fromTime"), "to" to mapOf("kind" to "Variable", "variableName" to "toTime")
                                )
                            )
                        )
                    ), false, null
                )
            )
        }
    }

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
            /**
             * Declares the one non-null root field, with no arguments and no conditions; Mapper
             * reads it first.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "zenveRia", "zenveRia", emptyMap(), false, emptyList()
                )
            )
        }
    }

    /**
     * The JVM transient flag keeps this field out of Java serialization. Property initializers run
     * in declaration order, so fromTime, toTime, iso2Country and placementName are all set before
     * this object is built from this query.
     */
    @Transient
    private val variables: Operation.Variables = StatsVariablesQuery(this)
    /**
     * This is a literal persisted-query identifier, not computed from QUERY_DOCUMENT here, so
     * editing the document leaves it unchanged.
     */
    override fun operationId(): String = "ec2e77d6528e9ce71ed0571c5ac74fc961bf292225fb5bb15213919436372494"
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped type are the same, so the parsed value is returned as is, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Mapper
    }

    object Mapper : ResponseFieldMapper<Data> {
        /**
         * Parses zenveRia, then cyberMatchCenter, then the fragment read from cyberMatchCenter.
         * Each lambda shadows responseReader with the reader for its own nested object, and every
         * !! throws if that level is missing.
         */
        override fun map(responseReader: ResponseReader): Data {
            val zenveRia =
                responseReader.readObject<ZenveRia>(Data.RESPONSE_FIELDS[0]) { responseReader ->
                    val __typename = responseReader.readString(ZenveRia.RESPONSE_FIELDS[0])!!
                    // Reads ZenveRia index 0 before index 1, matching the order of
                    // ZenveRia.RESPONSE_FIELDS.
                    val cyberMatchCenter = responseReader.readObject<CyberMatchCenter>(ZenveRia.RESPONSE_FIELDS[1]) { responseReader ->
                        val __typename = responseReader.readString(CyberMatchCenter.RESPONSE_FIELDS[0])!!
                        // The fragment is read from the cyberMatchCenter object itself.
                        val fragments = run {
                            // CyberMatchCenterFragmentReader2 is the mapper that turns this reader
                            // into a CyberMatchCenterFragment.
                            val cyberMatchCenterFragment =
                                responseReader.readFragment<CyberMatchCenterFragment>(CyberMatchCenter.Fragments.RESPONSE_FIELDS[0], CyberMatchCenterFragmentReader2)!!
                            CyberMatchCenter.Fragments(cyberMatchCenterFragment)
                        }
                        CyberMatchCenter(__typename, fragments)
                    }!!
                    ZenveRia(__typename, cyberMatchCenter)
                }!!
            return Data(zenveRia)
        }
    }

  /**
   * The other three overloads funnel into this one, where SimpleOperationResponseParser reads the
   * JSON reply and builds Data through this query's Mapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true select no automatic persisted query and a body that carries the full query
   * document; the overload below takes both choices from the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the one variables object built when this query was constructed, not a new one per
     * call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName = OPERATION

    /**
     * Prints the operation's document name with a Query suffix, not the Kotlin class name.
     */
    override fun toString(): String =
        "SeriesListSplitTournamentByDateQuery(fromTime=$fromTime, toTime=$toTime, placementName=$placementName, iso2Country=$iso2Country)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesListQuery2) return false
        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false
        if (placementName != other.placementName) return false
        if (iso2Country != other.iso2Country) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromTime.hashCode()
        result = 31 * result + toTime.hashCode()
        result = 31 * result + placementName.hashCode()
        result = 31 * result + iso2Country.hashCode()
        return result
    }

    companion object {
        /**
         * The document is minified once, when the companion is first used, and each \$ keeps a
         * GraphQL variable marker as a literal dollar sign. fromTime and toTime feed the
         * cyberMatchCenter filter, while placementName and iso2Country are used only in
         * DotaSeriesFragment's placementOdds. The sportsType list is fixed text, not a variable.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SeriesListSplitTournamentByDate(\$fromTime: Int!, \$toTime: Int!, \$placementName: String!, \$iso2Country: String) {\n" + "  zenveRia {\n" + "    __typename\n" + "    cyberMatchCenter(in: {filters: {startTime: {from: \$fromTime, to: \$toTime}}}) {\n" + "      __typename\n" + "      ...CyberMatchCenterFragment\n" + "    }\n" + "  }\n" + "}\n" + "fragment CyberMatchCenterFragment on ZenveRiaMatchCenterResult {\n" + "  __typename\n" + "  splitBySportsType(in: {sportsType: [DOTA2]}) {\n" + "    __typename\n" + "    splitByTournaments {\n" + "      __typename\n" + "      tournament {\n" + "        __typename\n" + "        ... on ZenveRiaLeague {\n" + "          ...DotaLeagueFragment\n" + "        }\n" + "      }\n" + "      series {\n" + "        __typename\n" + "        ... on ZenveRiaSeries {\n" + "          ...DotaSeriesFragment\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment DotaLeagueFragment on ZenveRiaLeague {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  ubersetzer {\n" + "    __typename\n" + "    sportsTag\n" + "  }\n" + "}\n" + "fragment DotaSeriesFragment on ZenveRiaSeries {\n" + "  __typename\n" + "  id\n" + "  chat {\n" + "    __typename\n" + "    id\n" + "  }\n" + "  start\n" + "  status\n" + "  streams {\n" + "    __typename\n" + "    name\n" + "    url\n" + "  }\n" + "  team1 {\n" + "    __typename\n" + "    ...DotaSeriesTeamFragment\n" + "  }\n" + "  team2 {\n" + "    __typename\n" + "    ...DotaSeriesTeamFragment\n" + "  }\n" + "  placementOdds(input: {placementName: \$placementName, iso2Country: \$iso2Country}) {\n" + "    __typename\n" + "    ...OddsFragment\n" + "  }\n" + "}\n" + "fragment DotaSeriesTeamFragment on DotaSeriesTeam {\n" + "  __typename\n" + "  teamScore\n" + "  team {\n" + "    __typename\n" + "    ...ZenveRiaTeamFragment\n" + "  }\n" + "}\n" + "fragment ZenveRiaTeamFragment on ZenveRiaTeam {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  logo\n" + "  ubersetzer {\n" + "    __typename\n" + "    sportsTag\n" + "  }\n" + "}\n" + "fragment OddsFragment on BettingMainMatchOddsEntry {\n" + "  __typename\n" + "  line1x2 {\n" + "    __typename\n" + "    h\n" + "    x\n" + "    a\n" + "    url\n" + "  }\n" + "  bookmaker {\n" + "    __typename\n" + "    id\n" + "    name\n" + "    logoUrl\n" + "  }\n" + "}")
        /**
         * The name returned here is sent as the operation name and matches the query declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String = "SeriesListSplitTournamentByDate"
        }
    }
}
