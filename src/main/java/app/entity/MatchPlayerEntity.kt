/*
 * Holds one player's line in a match as Gson reads it from JSON, with each property bound to the
 * key named in its annotation. Because the class has a no-argument constructor, a key missing from
 * the input leaves that property at its initial value of 0 or null. The private setters stop other
 * Kotlin code from reassigning values, while Gson writes the backing fields by reflection. equals
 * and hashCode use the same seventeen properties, so objects that compare equal always hash alike.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class MatchPlayerEntity {
    @b_2("id") var id: Int = 0; private set
    @b_2("tag_id") var tagId: Int = 0; private set
    @b_2("player_id") var playerId: Int = 0; private set
    @b_2("logo") var logo: String? = null; private set
    @b_2("nick") var nick: String? = null; private set
    @b_2("role") var role: String? = null; private set
    /**
     * hero and items are compared and hashed through their own equals and hashCode. items is
     * compared element by element in list order, so the same items listed in a different order
     * make two players unequal.
     */
    @b_2("hero") var hero: HeroEntity? = null; private set
    @b_2("items") var items: List<ItemEntity>? = null; private set
    @b_2("kills") var kills: Int = 0; private set
    @b_2("death") var death: Int = 0; private set
    @b_2("assists") var assists: Int = 0; private set
    @b_2("last_hits") var lastHits: Int = 0; private set
    @b_2("denies") var denies: Int = 0; private set
    @b_2("gold") var gold: Int = 0; private set
    @b_2("gold_per_min") var goldPerMin: Int = 0; private set
    @b_2("exp_per_min") var expPerMin: Int = 0; private set
    @b_2("level") var level: Int = 0; private set

    override fun toString(): String =
        "MatchPlayerEntity(id=$id, tagId=$tagId, playerId=$playerId, logo=$logo, nick=$nick, role=$role, " +
                "hero=$hero, items=$items, kills=$kills, death=$death, assists=$assists, lastHits=$lastHits, " +
                "denies=$denies, gold=$gold, goldPerMin=$goldPerMin, expPerMin=$expPerMin, level=$level)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchPlayerEntity) return false
        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (playerId != other.playerId) return false
        if (logo != other.logo) return false
        if (nick != other.nick) return false
        if (role != other.role) return false
        if (hero != other.hero) return false
        if (items != other.items) return false
        if (kills != other.kills) return false
        if (death != other.death) return false
        if (assists != other.assists) return false
        if (lastHits != other.lastHits) return false
        if (denies != other.denies) return false
        if (gold != other.gold) return false
        if (goldPerMin != other.goldPerMin) return false
        if (expPerMin != other.expPerMin) return false
        if (level != other.level) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property is folded in as 31 * result + next, so order matters: with id 2 and tagId
        // 5, the first two steps give 2 and then 31*2+5 = 67. Int overflow wraps silently and
        // still yields a usable hash, and a null property adds 0.
        var result = id
        result = 31 * result + tagId
        result = 31 * result + playerId
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (hero?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + kills
        result = 31 * result + death
        result = 31 * result + assists
        result = 31 * result + lastHits
        result = 31 * result + denies
        result = 31 * result + gold
        result = 31 * result + goldPerMin
        result = 31 * result + expPerMin
        result = 31 * result + level
        return result
    }
}
