/*
 * Carries a settable token plus platform, defaulting to GCM, and the events_rm and fav_teams_rm
 * flags, both true by default.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class UnsubscribeAllEntity (
        @SerializedName("token") var token: String? = null,
        @SerializedName("platform") val platform: String = "GCM",
        @SerializedName("events_rm") val events: Boolean = true,
        @SerializedName("fav_teams_rm") val favTeams: Boolean = true
)
