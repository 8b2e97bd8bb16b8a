/*
 * Slim comment record, nested in FeedCommentsModel as its parentInfo.
 */
package app.model

data class ParentCommentModel @JvmOverloads constructor(
    val id: Int = 0,
    val userId: Int = 0,
    val userName: String? = null,
    val content: String? = null
) {
    /**
     * Lists the same fields a generated data class toString would.
     */
    override fun toString(): String {
        return "ParentCommentModel(id=$id, userId=$userId, userName=$userName, content=$content)"
    }
}
