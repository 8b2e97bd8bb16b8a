/*
 * One poll option with its vote count and percentage; img defaults to an empty string rather than
 * null.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class PollVoteEntity @JvmOverloads constructor(
        @b_2("id") val id: Int = 0,
        @b_2("title") val title: String? = null,
        @b_2("votes_percent") val votesPercent: Int = 0,
        @b_2("votes") val votes: Int = 0,
        @b_2("img") val img: String = ""
)
