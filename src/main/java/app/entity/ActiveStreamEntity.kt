package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument instance has zero ints and null strings.
 */
data class ActiveStreamEntity @JvmOverloads constructor(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("tag_id") val tagId: Int = 0,
        @SerializedName("player_logo") val playerLogo: String? = null,
        @SerializedName("nick") val nick: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("team_name") val teamName: String? = null,
        @SerializedName("team_logo") val teamLogo: String? = null,
        @SerializedName("stream_player_link") val streamPlayerLink: String? = null,
        @SerializedName("preview") val preview: String? = null,
        @SerializedName("position") val position: Int = 0)
