package app.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to an abuse report: status 1 when it was accepted, with a message to show either way.
 */
class AbuseResult(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("message") val message: String? = null
)
