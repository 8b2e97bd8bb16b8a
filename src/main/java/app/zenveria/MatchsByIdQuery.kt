/*
 * Defines an Apollo GraphQL query that fetches one series by id: its two teams' ids and, when the
 * summary is a DotaSeriesSummary, the DotaMapFragment data. The class holds the id and exposes it
 * as variables, both as a map and through QueryVariablesMarshaller. It builds request bodies and
 * parses responses through Apollo's helpers. Parsing starts at QueryDataMapper, and each nested
 * class's FIELDS array lists the response fields that the readers consume by index.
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
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import app.codec.DotaMapFragment
import app.model2.CustomType

class MatchsByIdQuery(
  id: String
) : Query<MatchsByIdQuery.Data, MatchsByIdQuery.Data, Operation.Variables> {
  /**
   * matchId is the only state of the query; variables, QueryVariablesMarshaller, toString, equals
   * and hashCode all read it.
   */
  val matchId: String = id

  /**
   * The JVM transient modifier keeps this anonymous object out of Java serialization of the query.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
	  // The marshaller writes the id as the CustomType.ID scalar, while valueMap below hands out
	  // the raw String.
	  override fun marshaller(): InputFieldMarshaller = QueryVariablesMarshaller(this@MatchsByIdQuery)
	  // A new map is built on each call, so callers that change it do not affect the query.
	  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
	    // The key must match the $id variable in QUERY_DOCUMENT and the variableName bound by
	    // ZenveRia's series field.
	    this["id"] = this@MatchsByIdQuery.matchId
	  }
  }
  /**
   * The mapper holds no state, so a new one per call behaves the same as a shared one.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataMapper()
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Every parse overload ends here; SimpleOperationResponseParser reads the JSON and builds Data
   * through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full minified QUERY_DOCUMENT text; only the three-argument overload lets a caller
   * change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  override fun variables(): Operation.Variables = variables


override fun name(): OperationName = OPERATION_NAME


  /**
   * Identifies the operation.
   */
  override fun operationId(): String = "f699a9bfe88d9a043ca788b9ad9426feb755b16f94a4f9b9bdb85aafd016fe04"

  /**
   * Data is used both as the data type and as the wrapped type, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String = "MatchsByIdQuery(id=$matchId)"

  /**
   * Only matchId is compared, so two queries for the same id are equal, which matches hashCode
   * below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchsByIdQuery) return false
    if (matchId != other.matchId) return false
    return true
  }

  override fun hashCode(): Int = matchId.hashCode()

  /**
   * Root of the response; its single field, zenveRia, is required and is read by QueryDataMapper.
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
        ResponseField.forObject("zenveRia", "zenveRia", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * series is nullable, so a response with no series for the id still parses, with series set to
   * null.
   */
  data class ZenveRia(
    val __typename: String,
    val series: Series?
  ) {
    companion object {
      /**
       * The argument map on series binds its id argument to the operation variable named id, so
       * the value comes from valueMap at request time.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("series", "series", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true, null)
      )
    }
  }

  /**
   * SeriesReader reads these four FIELDS by index, so their order must stay in step with that
   * reader.
   */
  data class Series(
    val __typename: String,
    val team1: Team1?,
    val team2: Team2?,
    val summary: Summary?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("team1", "team1", null, true, null),
        ResponseField.forObject("team2", "team2", null, true, null),
        ResponseField.forObject("summary", "summary", null, true, null)
      )
    }
  }

  /**
   * Team1 and Team2 have the same shape but are separate types; in both, team is non-null, so a
   * missing team fails the read.
   */
  data class Team1(
    val __typename: String,
    val team: Team
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("team", "team", null, false, null)
      )
    }
  }

  data class Team2(
    val __typename: String,
    val team: Team3
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("team", "team", null, false, null)
      )
    }
  }

  /**
   * id is declared as the CustomType.ID scalar but is held here as a String.
   */
  data class Team(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  data class Team3(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  /**
   * asDotaSeriesSummary is nullable because the fragment field below carries a type condition on
   * DotaSeriesSummary.
   */
  data class Summary(
    val __typename: String,
    val asDotaSeriesSummary: AsDotaSeriesSummary?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        // only read when the summary is a DotaSeriesSummary
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DotaSeriesSummary"))))
      )
    }
  }

  /**
   * The DotaSeriesSummary data is not copied into this class; it is held as a DotaMapFragment
   * inside Fragments.
   */
  data class AsDotaSeriesSummary(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * The single fragment field has no type condition, since the enclosing type is already
     * narrowed to DotaSeriesSummary.
     */
    data class Fragments(
      val dotaMapFragment: DotaMapFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  /**
   * Reads the response root into [Data].
   */
  class QueryDataMapper : ResponseFieldMapper<Data> {
    /**
     * zenveRia is non-null in Data, so a null from the reader throws here.
     */
    override fun map(responseReader: ResponseReader): Data = Data(
        zenveRia = responseReader.readObject(Data.FIELDS[0], ZenveRiaSearchReader)!!
      )
  }

  companion object {
    /**
     * The document is minified once, when the class loads. It must include both fragment
     * definitions because its body spreads DotaMapFragment and MapTeamFragment. goldPoints and
     * expPoints are aliases of the same points field, so each graph returns two lists that carry
     * different diff fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query MatchsById(${'$'}id: ID!) {
  zenveRia {
    __typename
    series(id: ${'$'}id) {
      __typename
      team1 {
        __typename
        team {
          __typename
          id
        }
      }
      team2 {
        __typename
        team {
          __typename
          id
        }
      }
      summary {
        __typename
        ... on DotaSeriesSummary {
          ...DotaMapFragment
        }
      }
    }
  }
}
fragment DotaMapFragment on DotaSeriesSummary {
  __typename
  maps {
    __typename
    id
    duration
    status
    winner
    status
    direTeam {
      __typename
      ...MapTeamFragment
    }
    radiantTeam {
      __typename
      ...MapTeamFragment
    }
    graph {
      __typename
      goldPoints: points {
        __typename
        time
        networthDiff
      }
      expPoints: points {
        __typename
        time
        experienceDiff
      }
    }
  }
}
fragment MapTeamFragment on DotaMapTeam {
  __typename
  team {
    __typename
    id
  }
  teamScore
  side
  totalNetworth
  totalExperience
  towerKills
  barrackKills
  pickBanPhase {
    __typename
    event
    hero {
      __typename
      rectangleImage
    }
  }
  lineup {
    __typename
    player {
      __typename
      id
      nickname
      avatar
      ubersetzer {
        __typename
        sportsTag
      }
    }
    hero {
      __typename
      name
      rectangleImage
    }
    level
    experience
    networth
    kills
    deaths
    assists
    creepKills
    creepDenies
    inventory {
      __typename
      defaultImage
    }
  }
}""")

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT, MatchsById.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchsById"
    }
  }
}
