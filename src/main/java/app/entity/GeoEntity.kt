/*
 * Carries a single nullable country value parsed from the JSON key country.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class GeoEntity (
    @SerializedName("country")
    val country:String?=null
)
