/*
 * Mutable id, name and logo read from JSON; fields left unset stay 0 or null.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class BanEntity @JvmOverloads
constructor(
        @b_2("id") var id: Int = 0,
        @b_2("name") var name: String? = null,
        @b_2("logo") var logo: String? = null
)
