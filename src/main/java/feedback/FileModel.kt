/*
 * Holds an uploaded file id. Instances with equal ids, both null included, are equal and hash
 * alike.
 */
package feedback

class FileModel(val id: String? = null) {
    override fun toString() = "FileModel(id=$id)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileModel) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
