/*
 * Holds an optional error message and code, both null by default.
 */
package app.model

data class SendPollErrorModel @JvmOverloads constructor(val message: String? = null, val code: String? = null) {
    override fun toString(): String {
        return "SendPollErrorModel(message=$message, code=$code)"
    }
}
