/*
 * Wraps one boolean result, false by default.
 */
package app.model

data class ResultModel @JvmOverloads constructor(
    val result: Boolean = false
) {
    override fun toString(): String {
        return "ResultModel(result=$result)"
    }
}
