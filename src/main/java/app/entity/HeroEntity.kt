/*
 * Maps a hero's JSON id, name, logo and win/lose counts; missing numbers default to zero.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class HeroEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String?=null,
    @SerializedName("logo") val logo: String?=null,
    @SerializedName("win") val win: Int = 0,
    @SerializedName("lose") val lose: Int = 0
)
