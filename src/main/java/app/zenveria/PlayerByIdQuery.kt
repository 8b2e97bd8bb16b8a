/*
 * Defines the PlayerById GraphQL query: it holds the playerId variable, composes request bodies
 * from the minified QUERY_DOCUMENT and parses the JSON reply into Data. Mapping runs top-down
 * through PlayerByIdResponseMapper, PlayerWrapperMapper, PlayerMapper and FragmentMapper. Each of
 * these reads its type's RESPONSE_FIELDS by index, so the array order and the read order must
 * agree. Variables appear both as a value map and through PlayerByIdVariablesMarshaller, and the
 * two must carry the same key.
 */
package app.zenveria

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.codec.PlayerFragment
import app.model2.CustomType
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The type arguments are data, wrapped data and variables; the first two are both Data, which is
 * why wrapData hands its argument straight back.
 */
class PlayerByIdQuery(val playerId: String) : Query<PlayerByIdQuery.Data, PlayerByIdQuery.Data, Operation.Variables> {
  /**
   * Built once at construction and reading playerId from the enclosing query, so valueMap and the
   * marshaller always report the same id.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Holds a single entry keyed playerId; the value type can be non-null because playerId is a
    // non-null String.
    public override fun valueMap(): Map<String, Any> {
      val map = LinkedHashMap<String, Any>()
      map["playerId"] = this@PlayerByIdQuery.playerId
      return map
    }

    // Writes the same variable as valueMap, but typed as the ID custom scalar via
    // PlayerByIdVariablesMarshaller.
    public override fun marshaller(): InputFieldMarshaller {
      return PlayerByIdQuery.PlayerByIdVariablesMarshaller(this@PlayerByIdQuery)
    }
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return PlayerByIdQuery.PlayerByIdResponseMapper()
  }

  /**
   * Hands the reply and this operation to SimpleOperationResponseParser; the other three parse
   * overloads all end up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments match the named ones below: autoPersistQueries is false and
   * withQueryDocument is true, so the query text is requested in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  /**
   * Lets the caller choose both flags, for example (true, false) for a body without the document
   * text.
   */
  public override fun composeRequestBody(
      autoPersist: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersist,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Pairs the reported __typename with the parsed PlayerFragment; PlayerMapper builds it, and
   * equality compares both parts.
   */
  class Player(
      val __typename: String,
      val fragments: Fragments
  ) {
    override fun toString(): String {
      return "Player(__typename=$__typename, fragments=$fragments)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Player) {
        return false
      }
      val that = other
      if (__typename != that.__typename) {
        return false
      }
      if (fragments != that.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * Holds the ...PlayerFragment spread; FragmentMapper fills it when PlayerMapper reads
     * Fragments.RESPONSE_FIELDS[0].
     */
    class Fragments(
        val playerFragment: PlayerFragment
    ) {
      override fun toString(): String {
        return "Fragments(playerFragment=$playerFragment)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val that = other
        if (playerFragment != that.playerFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return playerFragment.hashCode()
      }

      companion object {
        /**
         * A single fragment field keyed on __typename, read at index 0 by PlayerMapper.
         */
        val RESPONSE_FIELDS = arrayOf(
        ResponseField.forFragment(
        "__typename",
        "__typename",
        null
        )
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString(
      "__typename",
      "__typename",
      null,
      false,
      null
      ), ResponseField.forString(
      "__typename",
      "__typename",
      null,
      false,
      null
      )
      )
    }
  }

  /**
   * The zenveRia wrapper object; PlayerWrapperMapper reads RESPONSE_FIELDS[0] for __typename and
   * then [1] for player, in that order.
   */
  class ZenveRia(
      val __typename: String,
      val player: Player
  ) {
    override fun toString(): String {
      return "ZenveRia(__typename=$__typename, player=$player)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ZenveRia) {
        return false
      }
      val that = other
      if (__typename != that.__typename) {
        return false
      }
      if (player != that.player) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + player.hashCode()
      return result
    }

    companion object {
      /**
       * The argument map on player binds its id argument to the playerId variable, mirroring
       * player(id: $playerId) in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString(
      "__typename",
      "__typename",
      null,
      false,
      null
      ), ResponseField.forObject(
      "player",
      "player",
      mapOf("id" to mapOf("kind" to "Variable", "variableName" to "playerId")),
      false,
      null
      )
      )
    }
  }

  /**
   * This is the root response. zenveRia is non-null, so a missing value fails while mapping, not
   * later.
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
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val that = other
      if (zenveRia != that.zenveRia) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return zenveRia.hashCode()
    }

    companion object {
      /**
       * One required object field with no arguments, read at index 0 by PlayerByIdResponseMapper.
       */
      val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject(
                      "zenveRia",
                      "zenveRia",
                      null,
                      false,
                      null
              )
      )
    }
  }

  /**
   * Returned by responseFieldMapper(); it reads only the root field and leaves everything below it
   * to PlayerWrapperMapper.
   */
  class PlayerByIdResponseMapper : ResponseFieldMapper<Data> {
    /**
     * The result is force-unwrapped, so a null zenveRia throws NullPointerException instead of
     * producing partial Data.
     */
    override fun map(reader: ResponseReader): Data {
      // PlayerWrapperMapper in turn calls PlayerMapper and FragmentMapper, so a failure anywhere
      // below surfaces from this call.
      val zenveRia = reader.readObject(
              Data.Companion.RESPONSE_FIELDS[0],
              PlayerWrapperMapper)!!

      return Data(zenveRia)
    }
  }

  /**
   * Writes playerId as the ID custom scalar, matching the $playerId: ID! declaration in
   * QUERY_DOCUMENT; its key must stay identical to the one in valueMap.
   */
  class PlayerByIdVariablesMarshaller constructor(
    val query: PlayerByIdQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("playerId", CustomType.ID, query.playerId)
    }
  }

  companion object {
    /**
     * Returns PlayerById, the same name the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PlayerById"
      }
    }

    /**
     * PlayerFragment and CountryFragment are defined in the same string because the query spreads
     * PlayerFragment, which in turn spreads CountryFragment, and GraphQL requires every fragment a
     * document uses to be defined in it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PlayerById(\$playerId: ID!) {\n"
    + "  zenveRia {\n"
    + "    __typename\n"
    + "    player(id: \$playerId) {\n"
    + "      __typename\n"
    + "      ...PlayerFragment\n"
    + "    }\n"
    + "  }\n"
    + "}\n"
    + "fragment PlayerFragment on ZenveRiaPlayer {\n"
    + "  __typename\n"
    + "  id\n"
    + "  nickname\n"
    + "  firstName\n"
    + "  lastName\n"
    + "  role\n"
    + "  country {\n"
    + "    __typename\n"
    + "    ...CountryFragment\n"
    + "  }\n"
    + "  avatar\n"
    + "  ubersetzer {\n"
    + "    __typename\n"
    + "    sportsTag\n"
    + "  }\n"
    + "}\n"
    + "fragment CountryFragment on ZenveRiaCountry {\n"
    + "  __typename\n"
    + "  name\n"
    + "  code\n"
    + "}")
  }

  /**
   * A fixed value returned for every instance, whatever the playerId.
   */
  override fun operationId(): String {
    return "aaf905a0aaca345cb01e62810a7d77145909c9bc8d7f355888f55d04db4843e7"
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun toString(): String {
    return "PlayerByIdQuery(playerId=$playerId)"
  }

  /**
   * Equality uses playerId alone, matching hashCode; for example, two PlayerByIdQuery("7")
   * instances are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlayerByIdQuery) {
      return false
    }
    val that = other
    if (playerId != that.playerId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return playerId.hashCode()
  }
}
