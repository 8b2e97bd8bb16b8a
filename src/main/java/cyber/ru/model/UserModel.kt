/*
 * Holds a user's avatar, nick, id and login for comparison and printing. It is not Parcelable, and
 * login, though private, still counts in equals and hashCode.
 */
package cyber.ru.model

class UserModel(val avatarUrl: String? = null,
                val nick: String? = null,
                val id: Int = 0,
                private val login: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserModel) return false

        if (id != other.id) return false
        if (avatarUrl != other.avatarUrl) return false
        if (nick != other.nick) return false
        if (login != other.login) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        return result
    }


    /**
     * The private login is printed here too, so it appears wherever the object is logged.
     */
    override fun toString(): String {
        return "UserModel(id=$id, avatarUrl=$avatarUrl, nick=$nick, login=$login)"
    }

}
