/*
 * Defines the GetTournamentList GraphQL query: it carries a list of tournament ids and a GameKind
 * as variables, sends them with the minified query document, and turns the JSON reply into a tree
 * of nested data classes. Requests are written from variables() and composeRequestBody(), and
 * replies go through parse() to SimpleOperationResponseParser, which walks responseFieldMapper().
 * Each nested class keeps a FIELDS array that the mapper reads by index, so the order of FIELDS
 * entries and the order of reads must stay in step. League entries are decoded from the same JSON
 * object by LeagueSearchFragmentMapper.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.codec.LeagueSearchFragment
import app.model2.CustomType
import app.model2.GameKind
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Fetches tournaments by id. type tells the server how to interpret the ids (idType). Only entries
 * of type ZenveRiaLeague carry data.
 */
data class GetTournamentListQuery(
  val tournamentIdList: List<String>,
  val type: GameKind
) : Query<GetTournamentListQuery.Data, GetTournamentListQuery.Data, Operation.Variables> {

  @Transient
  private val variables = object : Operation.Variables() {
    // The keys are the variable names used in QUERY_DOCUMENT and referenced by ZenveRia.FIELDS.
    // type is stored here as the GameKind enum itself, while the writer below sends its rawValue.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
        "tournamentIdList" to this@GetTournamentListQuery.tournamentIdList,
        "type" to this@GetTournamentListQuery.type
    )

    // Variables are serialised through GetTournamentListVariablesWriter, which reads the same two
    // properties as valueMap().
    override fun marshaller(): InputFieldMarshaller = GetTournamentListVariablesWriter(this@GetTournamentListQuery)
  }

  override fun name() : OperationName = OPERATION_NAME

  /**
   * When autoPersistQueries is on, this is sent as the persisted-query hash in place of the query
   * text.
   */
  override fun operationId() : String = OPERATION_ID

  override fun queryDocument() : String = QUERY_DOCUMENT

  /**
   * The data type and the wrapped result type are the same class, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends up here, so parsing behaviour is decided in this one call.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the stream-based overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false, true mean autoPersistQueries = false and withQueryDocument = true, so
   * the full query text goes in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  /**
   * Lets the caller choose. For example, autoPersistQueries = true with withQueryDocument = false
   * sends only the operation id hash and no query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the same object on every call.
   */
  override fun variables() : Operation.Variables = variables

  /**
   * tournaments and each of its elements are required. asZenveRiaLeague is null for any element
   * whose __typename is not ZenveRiaLeague, because of the type condition in Tournament.FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    // Reads top-down: each readObject hands the lambda a reader for that nested JSON object, and
    // each !! turns a missing required field into a NullPointerException that fails the whole
    // parse. .map { it!! } narrows List<Tournament?> to List<Tournament>. The league fragment is
    // read from the same tournament object through LeagueSearchFragmentMapper.
    Data(
        zenveRia = it.readObject<ZenveRia>(GetTournamentListQuery.Data.FIELDS[0]) { reader ->
          ZenveRia(
              __typename = reader.readString(ZenveRia.FIELDS[0])!!,
              getTournaments = reader.readObject<GetTournaments>(ZenveRia.FIELDS[1]) { reader ->
                GetTournaments(
                    __typename = reader.readString(GetTournaments.FIELDS[0])!!,
                    tournaments = reader.readList<Tournament>(GetTournaments.FIELDS[1]) { reader ->
                      reader.readObject<Tournament> { reader ->
                        Tournament(
                            __typename = reader.readString(Tournament.FIELDS[0])!!,
                            asZenveRiaLeague = reader.readFragment<AsZenveRiaLeague>(Tournament.FIELDS[1]) { reader ->
                              AsZenveRiaLeague(
                                  __typename = reader.readString(AsZenveRiaLeague.FIELDS[0])!!,
                                  fragments = AsZenveRiaLeague.Fragments(
                                      leagueSearchFragment = reader.readFragment(AsZenveRiaLeague.Fragments.FIELDS[0], LeagueSearchFragmentMapper)!!
                                  )
                              )
                            }
                        )
                      }!!
                    }!!.map { it!! }
                )
              }!!
          )
        }!!
    )
  }

  class GetTournamentListVariablesWriter(val query: GetTournamentListQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Each id is written as a CustomType.ID scalar, so any adapter registered for ID in
      // ScalarTypeAdapters decides its JSON form. An empty tournamentIdList is written as [].
      writer.writeList("tournamentIdList") { listItemWriter ->
        query.tournamentIdList.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
      }
      // Sends the enum's rawValue string, which the server reads as the CyberIDType declared in
      // QUERY_DOCUMENT.
      writer.writeString("type", query.type.rawValue)
    }
  }

  /**
   * Root of the reply. Its single field zenveRia is required, so a reply with null zenveRia fails
   * in responseFieldMapper.
   */
  data class Data(
    val zenveRia: ZenveRia
  ) : Operation.Data {
    // Writing a response back (for a normalized cache) was not kept in the build; this
    // client has no normalized cache, so nothing asks for it.
    override fun marshaller(): ResponseFieldMarshaller =
        throw UnsupportedOperationException("writing a response is not supported")

    companion object {
      // The forObject arguments are responseName, fieldName, arguments, optional and conditions,
      // and optional = false marks the field as required.
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("zenveRia", "zenveRia", null, false, null)
      )
    }
  }

  data class ZenveRia(
    val __typename: String,
    val getTournaments: GetTournaments
  ) {
    companion object {
      /**
       * The arguments map mirrors getTournaments(in: {...}) in QUERY_DOCUMENT. Each "kind":
       * "Variable" entry names a valueMap() key; for example, ids takes the value stored under
       * tournamentIdList.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getTournaments", "getTournaments", mapOf(
                  "in" to mapOf(
                    "ids" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "tournamentIdList"
                    ),
                    "idType" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "type"
                    )
                )
              )
              , false, null)
      )
    }
  }

  data class GetTournaments(
    val __typename: String,
    val tournaments: List<Tournament>
  ) {
    companion object {
      /**
       * Index 1 is the list that responseFieldMapper walks with readList, one readObject per
       * element.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("tournaments", "tournaments", null, false, null)
      )
    }
  }

  /**
   * Every element keeps its __typename even when it is not a league, so callers can tell the
   * entries without league data apart by that string.
   */
  data class Tournament(
    val __typename: String,
    val asZenveRiaLeague: AsZenveRiaLeague?
  ) {
    companion object {
      /**
       * The second entry applies only when __typename is ZenveRiaLeague; for any other type the
       * fragment reader yields null.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("ZenveRiaLeague"))
          ))
      )
    }
  }

  /**
   * Built only for ZenveRiaLeague entries. It keeps __typename and wraps the LeagueSearchFragment
   * that is read from the same JSON object.
   */
  data class AsZenveRiaLeague(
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
     * FIELDS[0] is a fragment entry keyed on __typename. readFragment passes the current object's
     * reader to LeagueSearchFragmentMapper and does not descend into a child.
     */
    data class Fragments(
      val leagueSearchFragment: LeagueSearchFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    /**
     * Matches the operation name GetTournamentList declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME : OperationName = object : OperationName {
      override fun name() : String = "GetTournamentList"
    }

    val OPERATION_ID: String = "64ea85117550055c122b67b04cd023101cbf59f2127eeef2525b435863183b8a"

    /**
     * ${'$'} puts a literal $ into the raw string, and trimMargin drops the | prefixes before
     * minify runs once at class load. The document has to include the LeagueSearchFragment
     * definition because the query spreads it, and the fields it selects are the ones
     * LeagueSearchFragmentMapper reads.
     */
    val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
      """
      |query GetTournamentList(${'$'}tournamentIdList: [ID!]!, ${'$'}type: CyberIDType!) {
      |  zenveRia {
      |    __typename
      |    getTournaments(in: {ids: ${'$'}tournamentIdList, idType: ${'$'}type}) {
      |      __typename
      |      tournaments {
      |        __typename
      |        ... on ZenveRiaLeague {
      |          ...LeagueSearchFragment
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment LeagueSearchFragment on ZenveRiaLeague {
      |  __typename
      |  id
      |  title
      |  logo
      |  ubersetzer {
      |    __typename
      |    sportsTag
      |  }
      |}
      """.trimMargin()
    )
  }
}
