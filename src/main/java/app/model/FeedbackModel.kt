/*
 * Holds a boolean result, false by default, with optional info text.
 */
package app.model

data class FeedbackModel @JvmOverloads constructor(
    val result: Boolean = false,
    val info: String? = null
) {
    override fun toString(): String {
        return "FeedbackModel(result=$result, info=$info)"
    }
}
