/*
 * Describes a player profile read by Gson from JSON: identity strings, flags, heroes, a team
 * preview and a list of SeriesEntity taken from the series UI package. Equality and hashing cover
 * all ten properties. Comparing two players therefore also compares each nested flag, hero, team
 * preview and series object through their own equals.
 */
package app.entity

import app.series.ui.SeriesEntity
import com.google.gson.annotations.SerializedName as b_2

class PlayerEntity {
    @b_2("id") val id: Int = 0
    @b_2("tag_id") val tagId: Int = 0
    @b_2("nick") val nick: String? = null
    @b_2("name") val name: String? = null
    @b_2("logo") val logo: String? = null
    @b_2("role") val role: String? = null
    /**
     * flags and series start as empty lists, while heroes and teamInfo start as null. This is why
     * hashCode calls the first two directly and guards the other two with ?: 0.
     */
    @b_2("flags") val flags: List<FlagEntity> = emptyList()
    @b_2("heroes") val heroes: List<HeroEntity>? = null
    @b_2("team_info") val teamInfo: TeamPreviewEntity? = null
    @b_2("series") val series: List<SeriesEntity> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerEntity) return false

        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (nick != other.nick) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (role != other.role) return false
        if (flags != other.flags) return false
        if (heroes != other.heroes) return false
        if (teamInfo != other.teamInfo) return false
        if (series != other.series) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + tagId
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + flags.hashCode()
        result = 31 * result + (heroes?.hashCode() ?: 0)
        result = 31 * result + (teamInfo?.hashCode() ?: 0)
        result = 31 * result + series.hashCode()
        return result
    }

    /**
     * teamInfo is printed under the label team, not under its property name.
     */
    override fun toString(): String =
        "PlayerEntity(id=$id, tagId=$tagId, nick=$nick, name=$name, logo=$logo, role=$role, flags=$flags, heroes=${heroes}, team=${teamInfo}, series=$series)"
}
