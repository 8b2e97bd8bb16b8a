/*
 * Carries one comment on a feed item, with its author, posting time, rating counts and optional
 * details of the comment it answers.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * parentInfo stays null when parent_info is absent, and serviceId is a String while id is an Int.
 */
data class FeedCommentsEntity(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("service_id") val serviceId:String? = null,
    @SerializedName("user_id") val userId:Int = 0,
    @SerializedName("user_name") val userName:String? = null,
    @SerializedName("user_avatar") val userAvatar:String? = null,
    @SerializedName("content") val content:String? = null,
    @SerializedName("posted_time") val postedTime:Long = 0,
    @SerializedName("rate_total") val rateTotal:Int = 0,
    @SerializedName("rate_plus") val ratePlus:Int = 0,
    @SerializedName("rate_minus") val rateMinus:Int = 0,
    @SerializedName("parent_info") val parentInfo:ParentCommentEntity? = null
)
