/*
 * Comment entry whose equality rests on id alone, with four mutable flags declared outside the
 * constructor.
 */
package app.model

data class FeedCommentsModel @JvmOverloads constructor(
    val id: Int = 0,
    val serviceId: String? = null,
    val userId: Int = 0,
    val userName: String? = null,
    val userAvatar: String? = null,
    val content: String? = null,
    val postedTime: Long = 0L,
    var rateTotal: Int = 0,
    val ratePlus: Int = 0,
    val rateMinus: Int = 0,
    val parentInfo: ParentCommentModel? = null
) {
    /**
     * Declared in the body, so these flags are left out of copy() and componentN; copy() returns
     * them as false.
     */
    var selected = false
    var showParent = false
    var isRatePlus = false
    var isRateMinus = false

    /**
     * Only id is compared, so changing rateTotal or any flag never changes whether two comments
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedCommentsModel

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes id alone, as equals compares id alone: equal comments hash alike whatever their rates
     * or flags.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * Written out by hand so the body flags, which a generated data class toString would skip,
     * appear too.
     */
    override fun toString(): String {
        return "FeedCommentsModel(id=$id, serviceId=$serviceId, userId=$userId, userName=$userName, userAvatar=$userAvatar, content=$content, postedTime=$postedTime, rateTotal=$rateTotal, ratePlus=$ratePlus, rateMinus=$rateMinus, parentInfo=$parentInfo, selected=$selected, showParent=$showParent, isRatePlus=$isRatePlus, isRateMinus=$isRateMinus)"
    }
}
