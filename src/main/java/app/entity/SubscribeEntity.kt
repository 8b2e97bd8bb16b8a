/*
 * Builds a subscription body from a token, a list of event ids and a list of favorite team ids.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * platform is a val that defaults to "GCM".
 */
data class SubscribeEntity (
    @SerializedName("token") var token:String? = null,
    @SerializedName("platform") val platform:String = "GCM",
    @SerializedName("events") var events:List<Int>? = null,
    @SerializedName("fav_teams") var favTeams:List<Int>? = null
)
