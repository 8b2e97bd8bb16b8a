/*
 * Defines the SeriesById GraphQL query. It carries the id and optional country inputs, supplies
 * the minified document, operation name and id, composes request bodies, and parses responses into
 * a Data tree. Every parse overload ends in SimpleOperationResponseParser, which reads through
 * responseFieldMapper; SeriesByIdDataMapper reads the root zenveRia object with TeamWrapperReader,
 * imported here as SeriesByIdZenveRiaMapper. The FIELDS arrays on each nested type name the
 * response keys and arguments that those readers look up. Request variables come from
 * PlacementVariablesQuery, built once over this instance.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import app.codec.DotaSeriesWithMaps
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.zenveria.TeamWrapperReader as SeriesByIdZenveRiaMapper

/**
 * id fills the non-null $id, which the document passes to series(id:). iso2Country fills the
 * nullable $iso2Country, which, together with placementName, feeds only the placementOdds input.
 */
class SeriesByIdQuery(
  val id: String,
  val iso2Country: Input<String>
) : Query<SeriesByIdQuery.Data, SeriesByIdQuery.Data, Operation.Variables> {
  /**
   * Fixed per instance rather than passed in, yet it fills $placementName and takes part in
   * equals, hashCode and toString. It therefore never tells two queries with equal id and country
   * apart.
   */
  val placementName = "WELL_PLAYED_ONLINE_MATCH"

  @Transient
  private val variables: Operation.Variables = PlacementVariablesQuery(this)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Parses against this operation, so responseFieldMapper decides how the Data tree is built, and
   * the given adapters handle custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next fall back to ScalarTypeAdapters.DEFAULT, so only the default scalar
   * adapters apply.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes useAutoPersist false and useQueryDocument true, in the order the three-argument
   * overload below uses, so the default body carries the full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(useAutoPersist: Boolean, useQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, useAutoPersist, useQueryDocument, scalarTypeAdapters)
  }

  /**
   * Data is also the wrapped type, so data passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A constant, not computed from QUERY_DOCUMENT, so editing the document leaves this id as it is.
   */
  override fun operationId(): String {
    return "d46212a9b9f6844508ac0abb78cec4d6f7b11eb155bd982e7826f18be8591f4a"
  }

  /**
   * A new mapper is made on each call; it keeps no state, so any instance reads the same way.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return SeriesByIdDataMapper()
  }

  /**
   * Mixes the same three fields that equals compares, using the usual 31 multiplier, so equal
   * queries also hash equally. For example, two queries with id "5" and equal iso2Country get the
   * same hash, since placementName is the same constant in both.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + placementName.hashCode()
    result = 31 * result + iso2Country.hashCode()
    return result
  }

  override fun toString(): String {
    return "SeriesByIdQuery(id=$id, placementName=$placementName, iso2Country=$iso2Country)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeriesByIdQuery) return false
    if (id != other.id) return false
    if (placementName != other.placementName) return false
    if (iso2Country != other.iso2Country) return false
    return true
  }

  /**
   * Root of the parsed tree; zenveRia is non-null to match its non-optional FIELDS entry.
   */
  data class Data(
    val zenveRia: ZenveRia
  ) : Operation.Data {
    // Writing a response back (for a normalized cache) was not kept in the build; this
    // client has no normalized cache, so nothing asks for it.
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("writing a response is not supported")

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "zenveRia",
              fieldName = "zenveRia",
              arguments = mapOf(),
              optional = false,
              conditions = listOf()
          )
      )
    }
  }

  /**
   * series is nullable and declared optional, unlike zenveRia. Its id argument is bound to the
   * $id variable.
   */
  data class ZenveRia(
    val __typename: String,
    val series: Series?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "series",
              "series",
              mapOf(Pair("id", mapOf(
                  Pair
                      ("kind", "Variable"),
                  Pair
                      ("variableName", "id")
              ))),
              true, null
          )
      )
    }
  }

  /**
   * Wraps the type name and, under Fragments, the DotaSeriesWithMaps data that the document's
   * ...DotaSeriesWithMapsFragment spread selects.
   */
  data class Series(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val dotaSeriesWithMapsFragment: DotaSeriesWithMaps
    ) {
      companion object {
        /**
         * The fragment entry lists no type conditions, so nothing here limits which __typename it
         * is read for.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                responseName = "__typename",
                fieldName = "__typename",
                conditions = listOf()
            )
        )
      }
    }
  }

  /**
   * Reads only the root and leaves everything under zenveRia to TeamWrapperReader.
   */
  class SeriesByIdDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      // zenveRia is non-optional, so a missing value throws here instead of producing Data.
      val zenveRia = responseReader.readObject(Data.FIELDS[0], SeriesByIdZenveRiaMapper)!!
      return Data(zenveRia)
    }
  }

  companion object {
    /**
     * trimMargin strips the | margins before minify, and both run once when the companion loads.
     * ${'$'} writes a literal dollar sign so that $id and the other variables are not taken as
     * Kotlin templates. goldPoints and expPoints alias the same points field, so the two diff
     * series come back under separate keys.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query SeriesById(${'$'}id: ID!, ${'$'}placementName: String!, ${'$'}iso2Country: String) {
  |  zenveRia {
  |    __typename
  |    series(id: ${'$'}id) {
  |      __typename
  |      ...DotaSeriesWithMapsFragment
  |    }
  |  }
  |}
  |fragment DotaSeriesWithMapsFragment on ZenveRiaSeries {
  |  __typename
  |  id
  |  start
  |  type
  |  status
  |  chat {
  |    __typename
  |    id
  |  }
  |  league {
  |    __typename
  |    id
  |    title
  |    ubersetzer {
  |      __typename
  |      sportsTag
  |    }
  |  }
  |  streams {
  |    __typename
  |    name
  |    url
  |  }
  |  team1 {
  |    __typename
  |    ...DotaSeriesTeamFragment
  |  }
  |  team2 {
  |    __typename
  |    ...DotaSeriesTeamFragment
  |  }
  |  summary {
  |    __typename
  |    ... on DotaSeriesSummary {
  |      ...DotaMapFragment
  |    }
  |  }
  |  poll {
  |    __typename
  |    team1win
  |    draw
  |    team2win
  |  }
  |  placementOdds(input: {placementName: ${'$'}placementName, iso2Country: ${'$'}iso2Country}) {
  |    __typename
  |    ...OddsFragment
  |  }
  |}
  |fragment DotaSeriesTeamFragment on DotaSeriesTeam {
  |  __typename
  |  teamScore
  |  team {
  |    __typename
  |    ...ZenveRiaTeamFragment
  |  }
  |}
  |fragment ZenveRiaTeamFragment on ZenveRiaTeam {
  |  __typename
  |  id
  |  name
  |  logo
  |  ubersetzer {
  |    __typename
  |    sportsTag
  |  }
  |}
  |fragment OddsFragment on BettingMainMatchOddsEntry {
  |  __typename
  |  line1x2 {
  |    __typename
  |    h
  |    x
  |    a
  |    url
  |  }
  |  bookmaker {
  |    __typename
  |    id
  |    name
  |    logoUrl
  |  }
  |}
  |fragment DotaMapFragment on DotaSeriesSummary {
  |  __typename
  |  maps {
  |    __typename
  |    id
  |    duration
  |    status
  |    winner
  |    status
  |    direTeam {
  |      __typename
  |      ...MapTeamFragment
  |    }
  |    radiantTeam {
  |      __typename
  |      ...MapTeamFragment
  |    }
  |    graph {
  |      __typename
  |      goldPoints: points {
  |        __typename
  |        time
  |        networthDiff
  |      }
  |      expPoints: points {
  |        __typename
  |        time
  |        experienceDiff
  |      }
  |    }
  |  }
  |}
  |fragment MapTeamFragment on DotaMapTeam {
  |  __typename
  |  team {
  |    __typename
  |    id
  |  }
  |  teamScore
  |  side
  |  totalNetworth
  |  totalExperience
  |  towerKills
  |  barrackKills
  |  pickBanPhase {
  |    __typename
  |    event
  |    hero {
  |      __typename
  |      rectangleImage
  |    }
  |  }
  |  lineup {
  |    __typename
  |    player {
  |      __typename
  |      id
  |      nickname
  |      avatar
  |      ubersetzer {
  |        __typename
  |        sportsTag
  |      }
  |    }
  |    hero {
  |      __typename
  |      name
  |      rectangleImage
  |    }
  |    level
  |    experience
  |    networth
  |    kills
  |    deaths
  |    assists
  |    creepKills
  |    creepDenies
  |    inventory {
  |      __typename
  |      defaultImage
  |    }
  |  }
  |}""".trimMargin())

    /**
     * Returns SeriesById, the name declared on the document's query line.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SeriesById"
    }
  }
}
