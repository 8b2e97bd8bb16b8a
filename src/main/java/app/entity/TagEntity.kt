/*
 * Describes one tag with its name, type, sport, position and logo, as read from JSON.
 */
package app.entity

import com.google.gson.annotations.SerializedName
import cyber.ru.enums.TagTypesEnum

/**
 * isMain is an Int rather than a Boolean, so the flag arrives as a number, and subtype falls back
 * to OTHER.
 */
data class TagEntity (
    @SerializedName("id") val id:Int = 0,
    @SerializedName("name") val name:String? = null,
    @SerializedName("subtype") val subtype:TagTypesEnum = TagTypesEnum.OTHER,
    @SerializedName("is_main") val isMain:Int = 0,
    @SerializedName("sport_id") val sportId:Int = 0,
    @SerializedName("sport_name") val sportName:String? = null,
    @SerializedName("position") val position:Int = 0,
    @SerializedName("logo") val logo:String? = null
)
