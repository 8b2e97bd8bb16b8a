/*
 * Defines the SeriesListSplitTournamentByDateAndTeamId GraphQL query for one team's matches in a
 * time window, together with its response model. variables() returns a PlacementQueryVariables
 * built from this query, and the request body is composed from the operation id, the minified
 * document and those variables. SeriesListQueryMapper reads a response in this order: Data, then
 * ZenveRia, then CyberMatchCenter, then a CyberMatchCenterFragment. Equality and hashing cover all
 * the query inputs.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * fromTime and toTime bind to the document's startTime from and to, and teamId becomes the only
 * element of teamIDs. iso2Country is an Input, so it can be left undefined.
 */
class SeriesListQuery(
        val fromTime: Int,
        val toTime: Int,

        val teamId: String,
        val iso2Country: Input<String>
) : Query<SeriesListQuery.Data, SeriesListQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = PlacementQueryVariables(this)

    /**
     * This is a fixed value, not a constructor argument. It still feeds the placementOdds input in
     * the document, and it is part of equals, hashCode and toString.
     */
    val placementName: String = "WELL_PLAYED_MATCH_CENTER"

    /**
     * Fixed identifier of this operation, which the request body composer can send when
     * auto-persisting.
     */
    override fun operationId(): String = "a6ed42d48d4ad9a1d786dfe49e8a0a2d91d30004228c7f7b326b2649fad521bb"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here; a ByteString is written into an okio Buffer first, and a
   * missing adapter set defaults to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersist=false and withQueryDocument=true, so the document is
   * sent with each request; only the three-argument overload can change this.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * Data serves as both the raw and the wrapped type, so the response data is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = SeriesListQueryMapper()

    /**
     * Prints the GraphQL operation's name rather than the class name, followed by every input
     * including the fixed placementName.
     */
    override fun toString(): String = buildString {
        append("SeriesListSplitTournamentByDateAndTeamIdQuery(")
        append("fromTime=$fromTime, toTime=$toTime, teamId=$teamId, placementName=$placementName, iso2Country=$iso2Country")
        append(")")
    }

    /**
     * placementName holds the same constant on every instance, so in practice equality rests on
     * fromTime, toTime, teamId and iso2Country.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesListQuery) return false
        if (fromTime != other.fromTime) return false

        if (toTime != other.toTime) return false
        if (teamId != other.teamId) return false

        if (placementName != other.placementName) return false
        if (iso2Country != other.iso2Country) return false
        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier. For example, fromTime 1 and
     * toTime 2 give 31*1+2 = 33 before teamId is added in.
     */
    override fun hashCode(): Int {
        var result = fromTime
        result = 31 * result + toTime
        result = 31 * result + teamId.hashCode()
        result = 31 * result + placementName.hashCode()
        result = 31 * result + iso2Country.hashCode()
        return result
    }

    /**
     * Root of the response, holding the single zenveRia object from the document's top-level
     * selection.
     */
    class Data(val zenveRia: ZenveRia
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
             * zenveRia is a required object taking no arguments; a null value fails when read.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("zenveRia", "zenveRia", null, false, null))
        }
    }

    /**
     * Second level of the response: the typename plus the match center selected by the query's
     * filters.
     */
    class ZenveRia(val typename: String, val cyberMatchCenter: CyberMatchCenter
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
            var result = typename.hashCode()
            result = 31 * result + cyberMatchCenter.hashCode()
            return result
        }

        companion object {
            /**
             * The argument map mirrors cyberMatchCenter(in: ...) in the document. Each
             * kind=Variable entry refers by name to a query variable, with teamId nested in a
             * one-element list for teamIDs.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("cyberMatchCenter", "cyberMatchCenter", java.util.Collections.singletonMap("in", java.util.Collections.singletonMap("filters", mapOf("startTime" to mapOf("from" to mapOf("kind" to "Variable", "variableName" to "fromTime"), "to" to mapOf("kind" to "Variable", "variableName" to "toTime")), "teamIDs" to listOf(mapOf("kind" to "Variable", "variableName" to "teamId"))))), false, null))
        }
    }

    /**
     * Holds the typename and the CyberMatchCenterFragment spread into this object, wrapped in
     * Fragments.
     */
    class CyberMatchCenter(val typename: String, val fragments: Fragments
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
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Wraps the single spread fragment; toString labels it cyberMatchCenterFragment.
         */
        class Fragments(val fragment: CyberMatchCenterFragment
        ) {
            override fun toString(): String {
                return "Fragments(cyberMatchCenterFragment=$fragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (fragment != other.fragment) return false

                return true
            }

            override fun hashCode(): Int {
                return fragment.hashCode()
            }

            companion object {
                /**
                 * The fragment field is keyed on __typename and given null conditions.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    /**
     * Reads the root zenveRia with ZenveRiaReader3; the cast makes a missing value throw.
     */
    class SeriesListQueryMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): SeriesListQuery.Data {
            return SeriesListQuery.Data(reader.readObject(Data.FIELDS.get(0), ZenveRiaReader3) as SeriesListQuery.ZenveRia)
        }
    }

    companion object {
        /**
         * Minified once when the companion loads. $placementName and $iso2Country are used only by
         * placementOdds inside DotaSeriesFragment, and splitBySportsType limits the results to
         * DOTA2.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query SeriesListSplitTournamentByDateAndTeamId(\$fromTime: Int!, \$toTime: Int!, \$teamId: String!, \$placementName: String!, \$iso2Country: String) {\n  zenveRia {\n    __typename\n    cyberMatchCenter(in: {filters: {startTime: {from: \$fromTime, to: \$toTime}, teamIDs: [\$teamId]}}) {\n      __typename\n      ...CyberMatchCenterFragment\n    }\n  }\n}\nfragment CyberMatchCenterFragment on ZenveRiaMatchCenterResult {\n  __typename\n  splitBySportsType(in: {sportsType: [DOTA2]}) {\n    __typename\n    splitByTournaments {\n      __typename\n      tournament {\n        __typename\n        ... on ZenveRiaLeague {\n          ...DotaLeagueFragment\n        }\n      }\n      series {\n        __typename\n        ... on ZenveRiaSeries {\n          ...DotaSeriesFragment\n        }\n      }\n    }\n  }\n}\nfragment DotaLeagueFragment on ZenveRiaLeague {\n  __typename\n  id\n  title\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment DotaSeriesFragment on ZenveRiaSeries {\n  __typename\n  id\n  chat {\n    __typename\n    id\n  }\n  start\n  status\n  streams {\n    __typename\n    name\n    url\n  }\n  team1 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  team2 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  placementOdds(input: {placementName: \$placementName, iso2Country: \$iso2Country}) {\n    __typename\n    ...OddsFragment\n  }\n}\nfragment DotaSeriesTeamFragment on DotaSeriesTeam {\n  __typename\n  teamScore\n  team {\n    __typename\n    ...ZenveRiaTeamFragment\n  }\n}\nfragment ZenveRiaTeamFragment on ZenveRiaTeam {\n  __typename\n  id\n  name\n  logo\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\nfragment OddsFragment on BettingMainMatchOddsEntry {\n  __typename\n  line1x2 {\n    __typename\n    h\n    x\n    a\n    url\n  }\n  bookmaker {\n    __typename\n    id\n    name\n    logoUrl\n  }\n}")
        /**
         * Returns the same name that the query document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SeriesListSplitTournamentByDateAndTeamId"
            }
        }
    }
}
