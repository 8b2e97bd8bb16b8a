/*
 * Maps a short team record from JSON (id, tag_id, wins, name, logo), with numbers defaulting to 0
 * and text to null.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class TeamPreviewEntity(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("tag_id") val tagId: Int = 0,
        @SerializedName("wins") val wins: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("logo") val logo: String? = null
)
