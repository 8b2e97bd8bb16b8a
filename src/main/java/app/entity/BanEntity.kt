package app.entity

import com.google.gson.annotations.SerializedName

data class BanEntity @JvmOverloads
/**
 * All fields are var, so hashCode changes if one is reassigned.
 */
constructor(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("logo") var logo: String? = null
)
