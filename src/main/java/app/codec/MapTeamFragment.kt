/*
 * Models one team's side of a map as nested data classes, each with a FIELDS array that lists its
 * response fields in read order. The companion map reads the top level in that order and builds
 * Team inline. It hands pick-ban entries to DotaTeamMapper and lineup entries to LineupMapper2.
 * Readers look fields up by index, so each FIELDS array must stay in step with the code that reads
 * it.
 */
package app.codec

import app.model2.CustomType
import app.model2.DraftActionType
import app.model2.Side
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

/**
 * pickBanPhase is the only nullable property; every other property, lineup included, must be
 * present in the response.
 */
data class MapTeamFragment(
  val __typename: String,
  val team: Team,
  val teamScore: Int,
  val side: Side,
  val totalNetworth: Int,
  val totalExperience: Int,
  val towerKills: Int,
  val barrackKills: Int,
  val pickBanPhase: List<PickBanPhase>?,
  val lineup: List<Lineup>
) {
  data class Team(
    val __typename: String,
    val id: String
  ) {
    companion object {
      /**
       * Index 0 is __typename and index 1 the ID custom type; map reads them at these positions.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id",
            "id", null, false, CustomType.ID, null))
    }
  }

  /**
   * One draft event in the pick-ban list; map builds these through DotaTeamMapper, not through
   * this class.
   */
  data class PickBanPhase(
    val __typename: String,
    val event: DraftActionType,
    val hero: Hero
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("event", "event", null, false, null),
            ResponseField.forObject("hero", "hero", null, false, null))
    }
  }

  /**
   * Hero shown in the pick-ban phase; unlike Hero1 it has no name, only a required URL image.
   */
  data class Hero(
    val __typename: String,
    val rectangleImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("rectangleImage", "rectangleImage", null, false, CustomType.URL, null))
    }
  }

  /**
   * Per-player statistics for one lineup entry; LineupMapper2 builds it by reading FIELDS indices
   * 0 to 11.
   */
  data class Lineup(
    val __typename: String,
    val player: Player,
    val hero: Hero1?,
    val level: Int,
    val experience: Int,
    val networth: Int,
    val kills: Int,
    val deaths: Int,
    val assists: Int,
    val creepKills: Int,
    val creepDenies: Int,
    val inventory: List<Inventory>
  ) {
    companion object {
      /**
       * hero is the only entry flagged optional, so it alone may be null; moving any entry shifts
       * the indices LineupMapper2 reads.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("player", "player",
            null, false, null), ResponseField.forObject("hero", "hero", null, true, null),
            ResponseField.forInt("level", "level", null, false, null), ResponseField.forInt("experience",
            "experience", null, false, null), ResponseField.forInt("networth", "networth", null, false, null),
            ResponseField.forInt("kills", "kills", null, false, null), ResponseField.forInt("deaths", "deaths",
            null, false, null), ResponseField.forInt("assists", "assists", null, false, null),
            ResponseField.forInt("creepKills", "creepKills", null, false, null),
            ResponseField.forInt("creepDenies", "creepDenies", null, false, null),
            ResponseField.forList("inventory", "inventory", null, false, null))
    }
  }

  /**
   * avatar is nullable because its URL field is flagged optional, while id, nickname and
   * ubersetzer are required.
   */
  data class Player(
    val __typename: String,
    val id: String,
    val nickname: String,
    val avatar: Any?,
    val ubersetzer: Ubersetzer
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id",
            "id", null, false, CustomType.ID, null), ResponseField.forString("nickname", "nickname", null, false, null),
            ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URL, null),
            ResponseField.forObject("ubersetzer", "ubersetzer", null, false, null))
    }
  }

  data class Ubersetzer(
    val __typename: String,
    val sportsTag: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("sportsTag",
            "sportsTag", null, false, null))
    }
  }

  /**
   * Hero attached to a lineup entry; unlike Hero it also carries a required name.
   */
  data class Hero1(
    val __typename: String,
    val name: String,
    val rectangleImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("rectangleImage", "rectangleImage", null, false, CustomType.URL, null))
    }
  }

  /**
   * One inventory item of a lineup entry, holding only a required URL image.
   */
  data class Inventory(
    val __typename: String,
    val defaultImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("defaultImage", "defaultImage", null, false, CustomType.URL, null))
    }
  }

  companion object {
    /**
     * Ten entries in the order map reads them; pickBanPhase at index 8 is the only one flagged
     * optional.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("team", "team", null,
          false, null), ResponseField.forInt("teamScore", "teamScore", null, false, null), ResponseField.forEnum("side",
          "side", null, false, null), ResponseField.forInt("totalNetworth", "totalNetworth", null, false, null),
          ResponseField.forInt("totalExperience", "totalExperience", null, false, null),
          ResponseField.forInt("towerKills", "towerKills", null, false, null), ResponseField.forInt(
          "barrackKills", "barrackKills", null, false, null), ResponseField.forList("pickBanPhase",
          "pickBanPhase", null, true, null), ResponseField.forList("lineup", "lineup", null, false, null))

    // Reads the fields in the order given by FIELDS.
    fun map(reader: j_2): MapTeamFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // team is read inline with a lambda rather than a separate mapper; the trailing !! throws if
      // the object is absent.
      val team = reader.readObject(FIELDS[1]) { teamReader: ResponseReader ->
        val typename = teamReader.readString(Team.FIELDS[0])!!
        // The ID custom type is read as Any and cast to String, so any other runtime type throws
        // ClassCastException.
        val id = teamReader.readCustomType<Any>(Team.FIELDS[1] as ResponseField.CustomTypeField)!! as String
        Team(typename, id)
      }!!
      val teamScore = reader.readInt(FIELDS[2])!!
      // side arrives as a raw string and is converted through Side.fromRawValue.
      val side = Side.fromRawValue(reader.readString(FIELDS[3])!!)
      val totalNetworth = reader.readInt(FIELDS[4])!!
      val totalExperience = reader.readInt(FIELDS[5])!!
      val towerKills = reader.readInt(FIELDS[6])!!
      val barrackKills = reader.readInt(FIELDS[7])!!
      // A missing pickBanPhase list yields null through ?., but a null element inside a present
      // list throws at it!!.
      val pickBanPhase = reader.readList(FIELDS[8]) { listItemReader: ResponseReader.ListItemReader ->
        listItemReader.readObject(DotaTeamMapper)
      }?.map { it!! }
      // lineup is required: a missing list throws at the first !!, a null entry throws at the
      // second, and LineupMapper2 builds each entry.
      val lineup = reader.readList(FIELDS[9]) { listItemReader: ResponseReader.ListItemReader ->
        listItemReader.readObject(LineupMapper2) as Lineup
      }!!.map { it!! }
      // Arguments are positional, so their order must match the constructor's property order.
      return MapTeamFragment(__typename, team, teamScore, side, totalNetworth, totalExperience,
          towerKills, barrackKills, pickBanPhase, lineup)
    }
  }
}
