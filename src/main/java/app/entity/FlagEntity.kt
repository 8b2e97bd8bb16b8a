/*
 * Holds one flag as read from JSON: numeric flag_id and country text.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class FlagEntity(
        @SerializedName("flag_id") val id: Int = 0,
        @SerializedName("flag_country") val country: String? = null
)
