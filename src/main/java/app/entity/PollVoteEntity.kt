package app.entity

import com.google.gson.annotations.SerializedName

/**
 * img is non-null, unlike title, so readers need no null check.
 */
data class PollVoteEntity @JvmOverloads constructor(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("votes_percent") val votesPercent: Int = 0,
        @SerializedName("votes") val votes: Int = 0,
        @SerializedName("img") val img: String = ""
)
