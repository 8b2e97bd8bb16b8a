/*
 * Defines the SearchPlayer GraphQL query: it sends one search string and decodes the matching
 * players, with the sport fixed to DOTA2 in the query text. Requests are written from variables()
 * and composeRequestBody(), and replies go through parse() to SimpleOperationResponseParser, which
 * walks responseFieldMapper(). That mapper reads the zenveRia wrapper itself and passes the
 * searchPlayers object to SearchPlayersMapper, which builds each Player around a
 * PlayerSearchFragment. The FIELDS arrays in the nested classes are read by index, so their order
 * must match the reads.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.codec.PlayerSearchFragment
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

data class SearchPlayerQuery(
  val searchText: String
) : Query<SearchPlayerQuery.Data, SearchPlayerQuery.Data, Operation.Variables> {

  @Transient
  private val variables = object : Operation.Variables() {
    // The key must match the $searchText variable in QUERY_DOCUMENT and the "variableName" in
    // ZenveRia.FIELDS, or the value is never bound.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
        "searchText" to searchText
    )

    // SearchPlayerVariablesWriter writes the same single searchText value that valueMap() exposes.
    override fun marshaller(): InputFieldMarshaller = SearchPlayerVariablesWriter(this@SearchPlayerQuery)
  }

  override fun name() : OperationName = OPERATION_NAME

  override fun operationId() : String = OPERATION_ID

  override fun queryDocument() : String = QUERY_DOCUMENT

  /**
   * Data is already the result type, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The ByteString and default-adapter overloads all end up in this call.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer for the stream-based overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false, true means no automatic persisted query, and the full query text goes in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  /**
   * With autoPersistQueries = true and withQueryDocument = false, only the OPERATION_ID hash is
   * sent and the text is left out.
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

  override fun variables() : Operation.Variables = variables

  /**
   * Only the zenveRia level is read inline, and its searchPlayers object goes to
   * SearchPlayersMapper. The !! on both reads makes a null or missing object fail the parse with a
   * NullPointerException.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(
        zenveRia = it.readObject<ZenveRia>(SearchPlayerQuery.Data.FIELDS[0]) { reader ->
          ZenveRia(
              __typename = reader.readString(ZenveRia.FIELDS[0])!!,
              searchPlayers = reader.readObject(ZenveRia.FIELDS[1], SearchPlayersMapper)!!
          )
        }!!
    )
  }

  class SearchPlayerVariablesWriter(val query: SearchPlayerQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Written as a plain String, matching the String! type declared for $searchText.
      writer.writeString("searchText", query.searchText)
    }
  }

  /**
   * Root of the reply. zenveRia is required, so a null value fails responseFieldMapper.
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
          ResponseField.forObject("zenveRia", "zenveRia", null, false, null)
      )
    }
  }

  data class ZenveRia(
    val __typename: String,
    val searchPlayers: SearchPlayers
  ) {
    companion object {
      /**
       * sportType is a literal argument rather than a variable, so every request searches DOTA2
       * and a caller cannot change the sport. search refers to the searchText key of valueMap().
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("searchPlayers", "searchPlayers", mapOf(
                  "in" to mapOf(
                    "search" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "searchText"
                    ),
                    "sportType" to "DOTA2"
                )
              )
              , false, null)
      )
    }
  }

  /**
   * Produced by SearchPlayersMapper. After that mapper runs, players is present and contains no
   * null elements.
   */
  data class SearchPlayers(
    val __typename: String,
    val players: List<Player>
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("players", "players", null, false, null)
      )
    }
  }

  /**
   * Keeps __typename together with the PlayerSearchFragment read from the same JSON object.
   */
  data class Player(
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
      val playerSearchFragment: PlayerSearchFragment
    ) {
      companion object {
        /**
         * SearchPlayersMapper reads the fragment by calling PlayerSearchFragmentMapper.read
         * directly on the player's reader and does not go through this entry.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME : OperationName = object : OperationName {
      override fun name() : String = "SearchPlayer"
    }

    /**
     * Sent as the persisted-query hash when autoPersistQueries is on.
     */
    val OPERATION_ID: String = "39c843068092354903f80a02f77360d4e07b6ed41a9d0d99116bb0c7f6fb904b"

    /**
     * ${'$'} yields a literal $ in the raw string, and trimMargin strips the | prefixes before
     * minify. The fields selected in PlayerSearchFragment are the ones a reply carries for
     * PlayerSearchFragmentMapper.
     */
    val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
      """
      |query SearchPlayer(${'$'}searchText: String!) {
      |  zenveRia {
      |    __typename
      |    searchPlayers(in: {search: ${'$'}searchText, sportType: DOTA2}) {
      |      __typename
      |      players {
      |        __typename
      |        ... on ZenveRiaPlayer {
      |          ...PlayerSearchFragment
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment PlayerSearchFragment on ZenveRiaPlayer {
      |  __typename
      |  id
      |  nickname
      |  firstName
      |  lastName
      |  avatar
      |  ubersetzer {
      |    __typename
      |    sportsTag
      |  }
      |}
      """.trimMargin()
    )
  }
}
