/*
 * Holds one chat message read from JSON, tied to a match and a user, with an optional nested error
 * object.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so they can be changed after parsing, and a timestamp of 0 can also mean the
 * value was not sent.
 */
data class ChatEntity (
    @SerializedName("id") var id:Int = 0,
    @SerializedName("type") var type:String? = null,
    @SerializedName("match_id") var matchId:Int = 0,
    @SerializedName("user_id") var userId:Int = 0,
    @SerializedName("user_name") var userName:String? = null,
    @SerializedName("content") var content:String? = null,
    @SerializedName("timestamp") var timestamp:Long = 0,
    @SerializedName("error") var error:ErrorEntity? = null
)
