/*
 * Holds a comment's id, user id, user name and content, read by Gson from JSON, with value
 * equality and hashing over all four properties.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class ParentCommentEntity {
    @b_2("id") val id: Int = 0
    @b_2("user_id") val userId: Int = 0
    @b_2("user_name") val userName: String? = null
    @b_2("content") val content: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares exact runtime classes instead of using is, so an instance of any subclass
        // never equals a ParentCommentEntity, and a null other fails here too.
        if (other?.javaClass != ParentCommentEntity::class.java) return false

        other as ParentCommentEntity

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + userId
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }
}
