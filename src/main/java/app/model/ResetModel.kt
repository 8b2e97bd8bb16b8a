/*
 * Holds an optional result string.
 */
package app.model

data class ResetModel @JvmOverloads constructor(val result: String? = null) {
    /**
     * Same text as the generated data class toString.
     */
    override fun toString(): String {
        return "ResetModel(result=$result)"
    }

}
