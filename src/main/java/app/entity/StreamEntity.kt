/*
 * Pairs a stream's name with its href, both nullable and mutable.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class StreamEntity (
    @SerializedName("name") var name:String? = null,
    @SerializedName("href") var href:String? = null
)
