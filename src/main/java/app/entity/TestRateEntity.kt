/*
 * Reads a rate result: three integer rates and optional message_ok, error and error_code text.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * rateMinus is bound to the JSON key rate_fuuu through its annotation.
 */
data class TestRateEntity(
        @SerializedName("rate_plus") val ratePlus: Int = 0,
        @SerializedName("rate_after") val rateAfter: Int = 0,
        @SerializedName("rate_fuuu") val rateMinus: Int = 0,
        @SerializedName("message_ok") val messageOk: String? = null,
        @SerializedName("error") val error: String? = null,
        @SerializedName("error_code") val errorCode: String? = null
)
