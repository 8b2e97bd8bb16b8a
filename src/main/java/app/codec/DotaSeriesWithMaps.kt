/*
 * Models a Dota series query result as nested immutable data classes, one per selected GraphQL
 * object, each paired with a FIELDS array that describes how its part of the response is read.
 * ChatReader and similar readers index these arrays by position and choose the read call from the
 * entry's kind, so the order, kind and optional flag of each entry must agree with the constructor
 * it feeds. Objects that only carry a reusable fragment hold it in an inner Fragments class, whose
 * FIELDS has a single fragment entry. At the top level, the four nullable properties are exactly
 * the entries flagged optional in FIELDS.
 */
package app.codec

import app.model2.CustomType
import app.model2.MatchStatus
import app.model2.SeriesFormat
import com.apollographql.apollo.api.ResponseField

/**
 * FIELDS lists the same thirteen properties in the same order as this constructor's parameters.
 */
data class DotaSeriesWithMaps(
  val __typename: String,
  val id: String,
  val start: Any?,
  val type: SeriesFormat,
  val status: MatchStatus,
  val chat: Chat,
  val league: League,
  val streams: List<Stream>,
  val team1: Team1?,
  val team2: Team2?,
  val summary: Summary?,
  val poll: Poll,
  val placementOdds: List<PlacementOdd>
) {
  /**
   * start is a TIMESECOND custom scalar flagged optional, so its property is Any? and its concrete
   * value depends on the adapter for that custom type.
   */
  companion object {
    /**
     * The placementOdds entry passes one argument, input, whose placementName and iso2Country come
     * from query variables with the same names, so the returned list changes with those variables.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
            emptyList()),
        ResponseField.forCustomType("start", "start", null, true,
            CustomType.TIMESECOND, emptyList()),
        ResponseField.forEnum("type", "type", null, false, emptyList()),
        ResponseField.forEnum("status", "status", null, false, emptyList()),
        ResponseField.forObject("chat", "chat", null, false, emptyList()),
        ResponseField.forObject("league", "league", null, false, emptyList()),
        ResponseField.forList("streams", "streams", null, false, emptyList()),
        ResponseField.forObject("team1", "team1", null, true, emptyList()),
        ResponseField.forObject("team2", "team2", null, true, emptyList()),
        ResponseField.forObject("summary", "summary", null, true, emptyList()),
        ResponseField.forObject("poll", "poll", null, false, emptyList()),
        ResponseField.forList("placementOdds", "placementOdds", mapOf("input" to
        mapOf("placementName" to mapOf(Pair("kind", "Variable"), Pair(
            "variableName", "placementName")), "iso2Country" to
        mapOf(Pair("kind", "Variable"), Pair("variableName", "iso2Country")))),
        false, emptyList())
    )
  }

  /**
   * Chat holds only the chat's type name and ID, which ChatReader fills from entries 0 and 1.
   */
  data class Chat(
    val __typename: String,
    val id: String
  ) {
    companion object {
      /**
       * Index 1 must stay a custom-type entry, because ChatReader casts it to
       * ResponseField.CustomTypeField and any other kind throws ClassCastException.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
              emptyList())
      )
    }
  }

  /**
   * Ubersetzer is reached through League and carries a required integer sportsTag.
   */
  data class Ubersetzer(
    val __typename: String,
    val sportsTag: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forInt("sportsTag", "sportsTag", null, false,
              emptyList())
      )
    }
  }

  /**
   * All four League properties are required; ubersetzer is read as a nested object and comes last,
   * matching its constructor position.
   */
  data class League(
    val __typename: String,
    val id: String,
    val title: String,
    val ubersetzer: Ubersetzer
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
              emptyList()),
          ResponseField.forString("title", "title", null, false, emptyList()),
          ResponseField.forObject("ubersetzer", "ubersetzer", null, false,
              emptyList())
      )
    }
  }

  /**
   * url is a URL custom scalar, so its Kotlin type is Any and the actual value depends on the
   * adapter configured for CustomType.URL.
   */
  data class Stream(
    val __typename: String,
    val name: String,
    val url: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forString("name", "name", null, false, emptyList()),
          ResponseField.forCustomType("url", "url", null, false, CustomType.URL,
              emptyList())
      )
    }
  }

  /**
   * Team1 is optional at the top level, and all its team data comes through
   * DotaSeriesTeamFragment.
   */
  data class Team1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()), ResponseField.forString("__typename", "__typename",
          null, false, emptyList())
      )
    }

    data class Fragments(
      val dotaSeriesTeamFragment: DotaSeriesTeamFragment
    ) {
      companion object {
        /**
         * The fragment entry has null conditions, so the fragment is read whatever the concrete
         * __typename is.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Team2 has the same shape as Team1 but is a separate type, so a change to one does not carry
   * over to the other.
   */
  data class Team2(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()), ResponseField.forString("__typename", "__typename",
          null, false, emptyList())
      )
    }

    data class Fragments(
      val dotaSeriesTeamFragment: DotaSeriesTeamFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * Built only when the summary's type matches the condition in Summary.FIELDS; its map data comes
   * through DotaMapFragment.
   */
  data class AsDotaSeriesSummary(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList())
      )
    }

    data class Fragments(
      val dotaMapFragment: DotaMapFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * For example, a summary whose __typename is DotaSeriesSummary yields a non-null
   * asDotaSeriesSummary, and any other type name leaves it null.
   */
  data class Summary(
    val __typename: String,
    val asDotaSeriesSummary: AsDotaSeriesSummary?
  ) {
    companion object {
      // The second field only applies when the summary is a DotaSeriesSummary.
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()), ResponseField.forFragment("__typename",
          "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("DotaSeriesSummary"))))
      )
    }
  }

  /**
   * All three counts are non-null Int fields, so a null count has no representation here.
   */
  data class Poll(
    val __typename: String,
    val team1win: Int,
    val draw: Int,
    val team2win: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forInt("team1win", "team1win", null, false,
              emptyList()),
          ResponseField.forInt("draw", "draw", null, false, emptyList()),
          ResponseField.forInt("team2win", "team2win", null, false, emptyList())
      )
    }
  }

  /**
   * There is one PlacementOdd per item in placementOdds, and its odds data comes through
   * OddsFragment.
   */
  data class PlacementOdd(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()), ResponseField.forString("__typename", "__typename",
          null, false, emptyList())
      )
    }

    data class Fragments(
      val oddsFragment: OddsFragment
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}
