/*
 * Describes a GraphQL query for match-center series that start inside a time window for one
 * tournament, and turns the reply into typed objects. The constructor values and a fixed
 * placementName make up the query's inputs, and SeriesByIdVariables is built from this instance to
 * supply the variables. A reply goes to SimpleOperationResponseParser, which calls
 * SeriesListDataMapper; that mapper reads the required zenveRia object with ZenveRiaMapper into
 * the nested types below. Each nested type keeps a FIELDS array describing its response fields,
 * and its order has to match the index-based reads.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocuments
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.OperationName as QueryName

/**
 * fromTime and toTime are Int bounds for startTime. iso2Country is an Input, so it can be left
 * absent, matching the nullable $iso2Country in the document.
 */
class SeriesListByTournamentQuery(
    val fromTime: Int,
    val toTime: Int,
    val tournamentId: String,
    val iso2Country: Input<String>
): Query<SeriesListByTournamentQuery.SeriesListData, SeriesListByTournamentQuery.SeriesListData, Operation.Variables> {
    /**
     * Every instance gets the same literal, so this value never makes two queries unequal. The
     * document declares $placementName as a required String.
     */
    val placementName: String = "WELL_PLAYED_MATCH_CENTER"

    override fun name(): QueryName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: SeriesListData?): SeriesListData? = data

  /**
   * The parser calls responseFieldMapper on this query to build SeriesListData, using the given
   * adapters for custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SeriesListData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so this overload shares the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SeriesListData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without caller adapters, ScalarTypeAdapters.DEFAULT is used.
   */
  override fun parse(source: BufferedSource): Response<SeriesListData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<SeriesListData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false and true give a body without the persisted query extension but with the full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * With autoPersistQueries the composer adds the persisted query extension carrying
     * OPERATION_ID; withQueryDocument decides whether the document text is sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    @Transient
    val variables = SeriesByIdVariables(this)

    override fun responseFieldMapper(): ResponseFieldMapper<SeriesListData> = SeriesListDataMapper()

    class SeriesListDataMapper: ResponseFieldMapper<SeriesListData> {
        // zenveRia is required; if it is absent, this throws NullPointerException.
        override fun map(reader: FieldReader): SeriesListData = SeriesListData(
            zenveRia = reader.readObject(SeriesListData.FIELDS[0],ZenveRiaMapper)!!
        )
    }

    /**
     * Compares all five values, including placementName and iso2Country; iso2Country is compared
     * with Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is SeriesListByTournamentQuery) return false
        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false
        if (tournamentId != other.tournamentId) return false
        if (placementName != other.placementName) return false
        if (iso2Country != other.iso2Country) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: fromTime 10 and toTime 20 give 31 * 10 + 20 = 330 before the string and Input
        // hashes are folded in; Int arithmetic wraps on overflow.
        var result = fromTime
        result = 31 * result + toTime
        result = 31 * result + tournamentId.hashCode()
        result = 31 * result + placementName.hashCode()
        result = 31 * result + iso2Country.hashCode()
        return result
    }

    /**
     * The printed name is the operation name from OPERATION_NAME, not the class name.
     */
    override fun toString(): String =
        "SeriesListSplitTournamentByDateAndTournamentIdQuery(fromTime=$fromTime, toTime=$toTime, tournamentId=$tournamentId, placementName=$placementName, iso2Country=$iso2Country)"

    /**
     * Root of the reply, holding the required zenveRia object that SeriesListDataMapper reads from
     * FIELDS[0].
     */
    data class SeriesListData(
        val zenveRia: ZenveRiaWithMatchCenter
    ): Operation.Data {
      // Writing a response back (for a normalized cache) was not kept in the build; this
      // client has no normalized cache, so nothing asks for it.
      override fun marshaller(): ResponseFieldMarshaller =
          throw UnsupportedOperationException("writing a response is not supported")

        override fun toString(): String = "Data(zenveRia=$zenveRia)"

        /**
         * false marks zenveRia as not optional, and no conditions restrict it.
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
     * Middle level of the reply: a typename plus the cyberMatchCenter object.
     */
    data class ZenveRiaWithMatchCenter(
        val typename: String,
        val cyberMatchCenter: CyberMatchCenter
    ) {
        override fun toString(): String = "ZenveRia(__typename=$typename, cyberMatchCenter=$cyberMatchCenter)"

        companion object {
            /**
             * The argument map nests filters.startTime.from/to and tournamentIDs in the same way
             * as the cyberMatchCenter call in QUERY_DOCUMENT. tournamentIDs is a one-item list
             * holding the tournamentId variable, because the document wraps it as [$tournamentId].
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("cyberMatchCenter", "cyberMatchCenter", mapOf("in" to mapOf(
                    "filters" to mapOf(
                        "startTime" to mapOf(
                            "from" to mapOf("kind" to "Variable", "variableName" to "fromTime"),
                            "to" to mapOf("kind" to "Variable", "variableName" to "toTime")
                        ),
                        "tournamentIDs" to listOf(mapOf("kind" to "Variable", "variableName" to "tournamentId"))
                    )
                )), false, null)
            )
        }
    }

    /**
     * Holds the typename and the CyberMatchCenterFragment data spread into cyberMatchCenter.
     */
    data class CyberMatchCenter(
        val typename: String,
        val fragments: CyberMatchCenterFragments
    ) {
        override fun toString(): String = "CyberMatchCenter(__typename=$typename, fragments=$fragments)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Wraps the fragment read for the match center; its FIELDS entry is a fragment field on
         * __typename with no type conditions.
         */
        data class CyberMatchCenterFragments(
            val cyberMatchCenterFragment: CyberMatchCenterFragment
        ) {
            override fun toString(): String = "Fragments(cyberMatchCenterFragment=$cyberMatchCenterFragment)"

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


    companion object {
        /**
         * Returned by operationId(); the composer puts it into the persisted query extension when
         * autoPersistQueries is true.
         */
        const val OPERATION_ID: String = "ff332ae0d72d4703bb2b07791b57c73733e5a1dcf7f8102c41c1f49110b97784"
        /**
         * $placementName and $iso2Country are used only by the placementOdds call in
         * DotaSeriesFragment. Every fragment reached through a spread is appended so that the
         * document is complete. The sports type is fixed to DOTA2 inside CyberMatchCenterFragment
         * and does not come from a variable. minify runs once, when the companion is first used.
         */
        val QUERY_DOCUMENT: String = QueryDocuments.minify("query SeriesListSplitTournamentByDateAndTournamentId(\$fromTime: Int!, \$toTime: Int!, \$tournamentId: String!, \$placementName: String!, \$iso2Country: String) "+
            "{\n  zenveRia {\n    __typename\n    cyberMatchCenter(in: {filters: {startTime: {from: \$fromTime, to: \$toTime}, tournamentIDs: [\$tournamentId]}}) {\n      __typename\n      ...CyberMatchCenterFragment\n    }\n  }\n}\n"+
            "fragment CyberMatchCenterFragment on ZenveRiaMatchCenterResult {\n  __typename\n  splitBySportsType(in: {sportsType: [DOTA2]}) {\n    __typename\n    splitByTournaments {\n      __typename\n      tournament {\n        __typename\n        ... on ZenveRiaLeague {\n          ...DotaLeagueFragment\n        }\n      }\n      series {\n        __typename\n        ... on ZenveRiaSeries {\n          ...DotaSeriesFragment\n        }\n      }\n    }\n  }\n}\n"+
            "fragment DotaLeagueFragment on ZenveRiaLeague {\n  __typename\n  id\n  title\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\n"+
            "fragment DotaSeriesFragment on ZenveRiaSeries {\n  __typename\n  id\n  chat {\n    __typename\n    id\n  }\n  start\n  status\n  streams {\n    __typename\n    name\n    url\n  }\n  team1 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  team2 {\n    __typename\n    ...DotaSeriesTeamFragment\n  }\n  placementOdds(input: {placementName: \$placementName, iso2Country: \$iso2Country}) {\n    __typename\n    ...OddsFragment\n  }\n}\n"+
            "fragment DotaSeriesTeamFragment on DotaSeriesTeam {\n  __typename\n  teamScore\n  team {\n    __typename\n    ...ZenveRiaTeamFragment\n  }\n}\n"+
            "fragment ZenveRiaTeamFragment on ZenveRiaTeam {\n  __typename\n  id\n  name\n  logo\n  ubersetzer {\n    __typename\n    sportsTag\n  }\n}\n"+
            "fragment OddsFragment on BettingMainMatchOddsEntry {\n  __typename\n  line1x2 {\n    __typename\n    h\n    x\n    a\n    url\n  }\n  bookmaker {\n    __typename\n    id\n    name\n    logoUrl\n  }\n}")

        /**
         * name() returns the same operation name as the query line in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: QueryName = object: QueryName {
            override fun name(): String = "SeriesListSplitTournamentByDateAndTournamentId"
        }
    }
}
