package app.codec

import app.model2.CustomType
import app.model2.DraftActionType
import app.model2.Side
import app.util.ReaderUtils
import com.apollographql.apollo.api.ResponseField
import y1.j_2

/**
 * Per-team map state. Each property is read from the companion FIELDS entry at the index map()
 * uses, so reordering FIELDS breaks map().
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
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.b(CustomType.ID, "id",
            "id", false))
    }
  }

  data class PickBanPhase(
    val __typename: String,
    val event: DraftActionType,
    val hero: Hero
  ) {
    companion object {
      /**
       * event is read as an enum string. hero is a required object.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.d("event", "event"),
            ResponseField.b_2.g("hero", "hero", null, false))
    }
  }

  data class Hero(
    val __typename: String,
    val rectangleImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.b(CustomType.URL,
            "rectangleImage", "rectangleImage", false))
    }
  }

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
       * Only hero is optional here. LineupMapper2 reads these entries by index, so their order
       * must stay fixed.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.g("player", "player",
            null, false), ResponseField.b_2.g("hero", "hero", null, true),
            ResponseField.b_2.e("level", "level", false), ResponseField.b_2.e("experience",
            "experience", false), ResponseField.b_2.e("networth", "networth", false),
            ResponseField.b_2.e("kills", "kills", false), ResponseField.b_2.e("deaths", "deaths",
            false), ResponseField.b_2.e("assists", "assists", false),
            ResponseField.b_2.e("creepKills", "creepKills", false),
            ResponseField.b_2.e("creepDenies", "creepDenies", false),
            ResponseField.b_2.f("inventory", "inventory", null, false))
    }
  }

  data class Player(
    val __typename: String,
    val id: String,
    val nickname: String,
    val avatar: Any?,
    val ubersetzer: Ubersetzer
  ) {
    companion object {
      /**
       * avatar is the only optional Player field, which matches its nullable type.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.b(CustomType.ID, "id",
            "id", false), ResponseField.b_2.h("nickname", "nickname"),
            ResponseField.b_2.b(CustomType.URL, "avatar", "avatar", true),
            ResponseField.b_2.g("ubersetzer", "ubersetzer", null, false))
    }
  }

  data class Ubersetzer(
    val __typename: String,
    val sportsTag: Int
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.e("sportsTag",
            "sportsTag", false))
    }
  }

  data class Hero1(
    val __typename: String,
    val name: String,
    val rectangleImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.h("name", "name"),
            ResponseField.b_2.b(CustomType.URL, "rectangleImage", "rectangleImage", false))
    }
  }

  data class Inventory(
    val __typename: String,
    val defaultImage: Any
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.b(CustomType.URL,
            "defaultImage", "defaultImage", false))
    }
  }

  companion object {
    /**
     * The index order here is the read order in map(). The last flag is true only for
     * pickBanPhase, which matches its nullable property.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.b_2.h("__typename", "__typename"), ResponseField.b_2.g("team", "team", null,
          false), ResponseField.b_2.e("teamScore", "teamScore", false), ResponseField.b_2.d("side",
          "side"), ResponseField.b_2.e("totalNetworth", "totalNetworth", false),
          ResponseField.b_2.e("totalExperience", "totalExperience", false),
          ResponseField.b_2.e("towerKills", "towerKills", false), ResponseField.b_2.e(
          "barrackKills", "barrackKills", false), ResponseField.b_2.f("pickBanPhase",
          "pickBanPhase", null, true), ResponseField.b_2.f("lineup", "lineup", null, false))

    // Reads the fields in the order given by FIELDS.
    fun map(reader: j_2): MapTeamFragment {
      // Required fields use !!, so a null in the response throws NullPointerException instead of
      // building a partial object.
      val __typename = reader.g(FIELDS[0])!!
      val team = reader.b(FIELDS[1]) { teamReader: j_2 ->
        val typename = teamReader.g(Team.FIELDS[0])!!
        // The ID custom scalar comes back untyped and is cast to String. A non-String value throws
        // ClassCastException.
        val id = teamReader.h(Team.FIELDS[1] as ResponseField.CustomTypeField)!! as String
        Team(typename, id)
      }!!
      val teamScore = ReaderUtils.readInt(reader, FIELDS[2])
      // side arrives as a raw string and is converted with Side.fromRawValue.
      val side = Side.fromRawValue(reader.g(FIELDS[3])!!)
      val totalNetworth = ReaderUtils.readInt(reader, FIELDS[4])
      val totalExperience = ReaderUtils.readInt(reader, FIELDS[5])
      val towerKills = ReaderUtils.readInt(reader, FIELDS[6])
      val barrackKills = ReaderUtils.readInt(reader, FIELDS[7])
      // pickBanPhase may be absent, and a null list stays null. A null element inside a present
      // list still throws.
      val pickBanPhase = reader.a(FIELDS[8]) { listItemReader: j_2.a_2 ->
        listItemReader.a(PickBanPhaseMapper) as PickBanPhase
      }?.map { it!! }
      // lineup is required, so both a null list and a null element throw.
      val lineup = reader.a(FIELDS[9]) { listItemReader: j_2.a_2 ->
        listItemReader.a(LineupMapper2) as Lineup
      }!!.map { it!! }
      return MapTeamFragment(__typename, team, teamScore, side, totalNetworth, totalExperience,
          towerKills, barrackKills, pickBanPhase, lineup)
    }
  }
}
