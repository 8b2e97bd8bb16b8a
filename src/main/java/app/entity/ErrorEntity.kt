package app.entity

import com.google.gson.annotations.SerializedName

/**
 * code and message stay null when the error object lacks them.
 */
data class ErrorEntity (
    @SerializedName("code") val code:String? = null,
    @SerializedName("message") val message:String? = null
)
