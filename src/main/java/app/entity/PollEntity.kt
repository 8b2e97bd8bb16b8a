/*
 * Extends BaseEntity with a poll's vote count, state and variants, read by Gson from JSON.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

class PollEntity : BaseEntity() {
    @b_2("votes") val votes: Int = 0
    @b_2("state") val state: PollStateEntity? = null
    @b_2("variants") val variants: List<PollVoteEntity> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check runs before super.equals, so a subclass or null is rejected first.
        // BaseEntity's own comparison must then pass before the poll fields are checked.
        if (other?.javaClass != PollEntity::class.java) return false
        if (!super.equals(other)) return false

        other as PollEntity

        if (votes != other.votes) return false
        if (state != other.state) return false
        if (variants != other.variants) return false

        return true
    }

    override fun toString(): String =
        "PollEntity(votes=$votes, state=$state, variants=$variants)"

    override fun hashCode(): Int {
        // Seeding from BaseEntity's hashCode keeps the hash in step with equals, which also defers
        // to the superclass.
        var result = super.hashCode()
        result = 31 * result + votes
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + variants.hashCode()
        return result
    }

}
