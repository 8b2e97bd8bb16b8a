package app.entity

import com.google.gson.annotations.SerializedName

/**
 * code stays null when the error object has no code field.
 */
data class ErrorEntity (
    @SerializedName("code") val code:String? = null
)
