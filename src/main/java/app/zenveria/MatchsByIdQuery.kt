package app.zenveria

import app.codec.DotaMapFragment
import app.model2.CustomType

/**
 * Query for one series by id: it holds the id, writes it as the variable, and maps the response
 * into Data.
 */
class MatchsByIdQuery(
  id: String
) : w1.o<MatchsByIdQuery.Data, MatchsByIdQuery.Data, w1.m_2.b_2> {
  /**
   * The id is the query's only state, so equality, hashing and the variables all derive from it.
   */
  val matchId: String = id

  /**
   * Marked transient so this object is left out of the query's serialized state.
   */
  @Transient
  val variables: w1.m_2.b_2 = object : w1.m_2.b_2() {
	  override fun b(): y1.d = QueryVariablesMarshaller(this@MatchsByIdQuery)
	  override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
	    // The key must match the $id variable in QUERY_DOCUMENT and the variableName bound by
	    // ZenveRia's series field.
	    this["id"] = this@MatchsByIdQuery.matchId
	  }
  }
  override fun b(): y1.i_2<Data> = QueryDataMapper()
  override fun c(): String = QUERY_DOCUMENT
  override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: w1.s_2): sg.h_2 = u8.a_2.d(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)
  override fun f(): w1.m_2.b_2 = variables


override fun name(): w1.n_2 = OPERATION_NAME


  /**
   * Identifies the operation.
   */
  override fun a(): String = "f699a9bfe88d9a043ca788b9ad9426feb755b16f94a4f9b9bdb85aafd016fe04"

  override fun d(data: Data): Data = data

  override fun toString(): String = "MatchsByIdQuery(id=$matchId)"

  /**
   * Equality uses only matchId, consistent with hashCode, so two queries for the same id are
   * interchangeable as keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchsByIdQuery) return false
    if (matchId != other.matchId) return false
    return true
  }

  override fun hashCode(): Int = matchId.hashCode()

  data class Data(
    val zenveRia: ZenveRia
  ) : w1.m_2.a_2 {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2(7, "zenveRia", "zenveRia", emptyMap(), false, emptyList())
      )
    }
  }

  data class ZenveRia(
    val __typename: String,
    val series: Series?
  ) {
    companion object {
      /**
       * series takes its id argument from the query variable id rather than from a literal.
       */
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.g("series", "series", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")), true)
      )
    }
  }

  data class Series(
    val __typename: String,
    val team1: Team1?,
    val team2: Team2?,
    val summary: Summary?
  ) {
    companion object {
      /**
       * Order matters: SeriesReader reads these by index as team1, team2 and summary.
       */
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.g("team1", "team1", null, true),
        w1.q_2.b_2.g("team2", "team2", null, true),
        w1.q_2.b_2.g("summary", "summary", null, true)
      )
    }
  }

  data class Team1(
    val __typename: String,
    val team: Team
  ) {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.g("team", "team", null, false)
      )
    }
  }

  data class Team2(
    val __typename: String,
    val team: Team3
  ) {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.g("team", "team", null, false)
      )
    }
  }

  data class Team(
    val __typename: String,
    val id: String
  ) {
    companion object {
      /**
       * Team and Team3 have the same shape, and in both the id is read as the ID custom scalar.
       */
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.b(CustomType.ID, "id", "id", false)
      )
    }
  }

  data class Team3(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.b(CustomType.ID, "id", "id", false)
      )
    }
  }

  data class Summary(
    val __typename: String,
    val asDotaSeriesSummary: AsDotaSeriesSummary?
  ) {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
        // only read when the summary is a DotaSeriesSummary
        w1.q_2(10, "__typename", "__typename", emptyMap(), false, listOf(w1.q_2.e_2(listOf(*arrayOf("DotaSeriesSummary")))))
      )
    }
  }

  data class AsDotaSeriesSummary(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<w1.q_2> = arrayOf(
        w1.q_2.b_2.h("__typename", "__typename"),
        w1.q_2.b_2.h("__typename", "__typename")
      )
    }

    data class Fragments(
      val dotaMapFragment: DotaMapFragment
    ) {
      companion object {
        val FIELDS: Array<w1.q_2> = arrayOf(
          w1.q_2(10, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  /**
   * Reads the response root into [Data].
   */
  class QueryDataMapper : y1.i_2<Data> {
    /**
     * zenveRia is non-null in Data, so a null from the reader throws here.
     */
    override fun a(responseReader: k2.a_2): Data = Data(
        zenveRia = responseReader.b(Data.FIELDS[0], ZenveRiaReader0)!! as ZenveRia
      )
  }

  companion object {
    /**
     * The fragments this query uses are defined in the same string, and the field names here must
     * match the response names in the FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = fa.b_2.B("""query MatchsById(${'$'}id: ID!) {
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
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: w1.n_2 = object : w1.n_2 {
      override fun name(): String = "MatchsById"
    }
  }
}
