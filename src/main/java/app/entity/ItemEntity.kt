/*
 * Maps an item's JSON id, name and logo, with id zero and text null by default.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class ItemEntity(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("logo") val logo: String? = null
)
