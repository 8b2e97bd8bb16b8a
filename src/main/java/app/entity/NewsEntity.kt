package app.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only pollId takes part in equality and hashing. Nothing from BaseEntity is compared.
 */
class NewsEntity: BaseEntity() {
    @b_2("poll_id") val pollId: Int = 0

    override fun toString(): String =
        "NewsEntity(pollId=$pollId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsEntity) return false
        if (pollId != other.pollId) return false
        return true
    }

    /**
     * The hash is pollId itself, so equal pollIds always hash equal.
     */
    override fun hashCode(): Int {
        return pollId
    }
}
