/*
 * Wraps a tag id that arrives as a string under the key value.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class TagIdEntity (
    @SerializedName("value") var tagId:String? = null
)
