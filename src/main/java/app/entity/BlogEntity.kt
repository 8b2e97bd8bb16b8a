package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields missing from the JSON keep these defaults, so a 0 or false may simply mean "not sent".
 * BaseEntity is built with its no-argument constructor.
 */
data class BlogEntity(
    @SerializedName("main") val main: Boolean = false,
    @SerializedName("blog_id") val blogId: Int = 0,
    @SerializedName("blog_name") val blogName: String? = null,
    @SerializedName("blog_title") val blogTitle: String? = null,
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("rate_total") val rateTotal: Int = 0,
    @SerializedName("rate_plus") val ratePlus: Int = 0,
    @SerializedName("rate_minus") val rateMinus: Int = 0,
    @SerializedName("can_vote") val canVote: Boolean = false,
    @SerializedName("image") val image: String? = null,
    @SerializedName("image_top") val imageTop: String? = null,
    @SerializedName("poll_id") val pollId: Int = 0
):BaseEntity()
