/*
 * Carries one notification read by Gson from JSON. Its read-only properties are filled from the
 * annotated keys and compared field by field in both equals and hashCode.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class NotificationEntity {
    @b_2("type") val type: Int = 0
    @b_2("block") val block: Boolean = false
    @b_2("build_from") val buildFrom: Int = 0
    @b_2("build_to") val buildTo: Int = 0
    /**
     * A missing text key leaves null. When the map is present, its equality ignores entry order,
     * and its hashCode is the sum of the entry hashes, so equal maps hash alike whatever their
     * order.
     */
    @b_2("text") val text: Map<String, String>? = null

    override fun toString(): String =
        "NotificationEntity(type=$type, block=$block, buildFrom=$buildFrom, buildTo=$buildTo, text=$text)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEntity) return false
        if (type != other.type) return false
        if (block != other.block) return false
        if (buildFrom != other.buildFrom) return false
        if (buildTo != other.buildTo) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (if (block) 1 else 0)
        result = 31 * result + buildFrom
        result = 31 * result + buildTo
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }
}
