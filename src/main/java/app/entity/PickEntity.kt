/*
 * Holds one pick entry read by Gson from JSON. MatchTeamEntity keeps a list of these and relies on
 * this equals and hashCode when it compares teams.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class PickEntity {
    @b_2("id") var id: Int = 0; private set
    @b_2("name") var name: String? = null; private set
    @b_2("logo") var logo: String? = null; private set
    @b_2("nick") var nick: String? = null; private set

    override fun toString(): String =
        "PickEntity(id=$id, name=$name, logo=$logo, nick=$nick)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (nick != other.nick) return false
        return true
    }

    override fun hashCode(): Int {
        // With id 3 and every string null, the result runs 3, 93, 2883 and then 89373, since each
        // null adds 0 after the multiplication by 31.
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        return result
    }
}
