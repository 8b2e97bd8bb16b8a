/*
 * Describes one team's side of a match, read by Gson from JSON, with each property bound to the
 * key in its annotation and held behind a private setter. It nests the team's picks, bans and
 * player lines. Comparing two teams therefore also compares every nested PickEntity, BanEntity and
 * MatchPlayerEntity through their own equals. equals and hashCode use the same fifteen properties.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class MatchTeamEntity {
    @b_2("id") var id: Int = 0; private set
    @b_2("logo") var logo: String? = null; private set
    @b_2("name") var name: String? = null; private set
    @b_2("wins") var wins: Int = 0; private set
    @b_2("side") var side: String? = null; private set
    @b_2("is_winner") var isWinner: Boolean = false; private set
    /**
     * The three lists start empty, so a JSON object without these keys still yields non-null
     * lists, and hashCode calls their hashCode without a null guard.
     */
    @b_2("picks") var picks: List<PickEntity> = emptyList(); private set
    @b_2("bans") var bans: List<BanEntity> = emptyList(); private set
    @b_2("players") var players: List<MatchPlayerEntity> = emptyList(); private set
    @b_2("kills") var kills: Int = 0; private set
    @b_2("gold") var gold: Int = 0; private set
    @b_2("exp") var exp: Int = 0; private set
    @b_2("towers") var towers: Int = 0; private set
    @b_2("barracks") var barracks: Int = 0; private set
    @b_2("tag_id") var tagId: Int = 0; private set

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + wins
        result = 31 * result + (side?.hashCode() ?: 0)
        // The flag contributes 1 when true and 0 when false, because a Boolean has no Int value to
        // fold in directly.
        result = 31 * result + (if (isWinner) 1 else 0)
        result = 31 * result + picks.hashCode()
        result = 31 * result + bans.hashCode()
        result = 31 * result + players.hashCode()
        result = 31 * result + kills
        result = 31 * result + gold
        result = 31 * result + exp
        result = 31 * result + towers
        result = 31 * result + barracks
        result = 31 * result + tagId
        return result
    }

    override fun toString(): String =
        "MatchTeamEntity(id=$id, logo=$logo, name=$name, wins=$wins, side=$side, isWinner=$isWinner, " +
                "picks=$picks, bans=$bans, players=$players, kills=$kills, gold=$gold, exp=$exp, " +
                "towers=$towers, barracks=$barracks, tagId=$tagId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchTeamEntity) return false
        if (id != other.id) return false
        if (logo != other.logo) return false
        if (name != other.name) return false
        if (wins != other.wins) return false
        if (side != other.side) return false
        if (isWinner != other.isWinner) return false
        // List equality is element-wise and follows order, so the same picks in a different order
        // make the teams unequal.
        if (picks != other.picks) return false
        if (bans != other.bans) return false
        if (players != other.players) return false
        if (kills != other.kills) return false
        if (gold != other.gold) return false
        if (exp != other.exp) return false
        if (towers != other.towers) return false
        if (barracks != other.barracks) return false
        if (tagId != other.tagId) return false

        return true
    }
}
