/*
 * Gson-mapped upload reply carrying a file id. Equality and hash use only id, so two null ids
 * compare equal.
 */
package feedback

import com.google.gson.annotations.SerializedName as b_2

class FileEntity {
    @b_2("id")
    val id: String? = null
    override fun toString() = "FileEntity(id=$id)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileEntity) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
