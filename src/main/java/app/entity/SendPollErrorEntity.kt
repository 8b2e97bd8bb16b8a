package app.entity

import com.google.gson.annotations.SerializedName

data class SendPollErrorEntity @JvmOverloads
/**
 * Both fields may be null; a no-argument instance has neither.
 */
constructor(
        @SerializedName("message") val message: String? = null,
        @SerializedName("code") val code: String? = null
)
