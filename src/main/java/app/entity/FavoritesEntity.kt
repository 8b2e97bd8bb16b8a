/*
 * Maps one favorite tag from JSON, with its subtype read into TagTypesEnum.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import cyber.ru.enums.TagTypesEnum

/**
 * subtype falls back to OTHER, and logo is read from the logo_url key.
 */
data class FavoritesEntity (
    @SerializedName("tag_id") val tagId:Int = 0,
    @SerializedName("subtype") val subtype:TagTypesEnum = TagTypesEnum.OTHER,
    @SerializedName("name") val name:String? = null,
    @SerializedName("logo_url") val logo:String? = null,
    @SerializedName("position") val position:Int = 0
)
