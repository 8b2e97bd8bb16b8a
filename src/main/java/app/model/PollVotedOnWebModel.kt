/*
 * Holds a single variant id, defaulting to 0.
 */
package app.model

data class PollVotedOnWebModel @JvmOverloads constructor(val userVariantId: Int = 0) {

    override fun toString(): String {
        return "PollVotedOnWebModel(userVariantId=$userVariantId)"
    }
}
