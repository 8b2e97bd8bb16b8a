/*
 * Nullable message and code strings describing an error, both null by default.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class SendPollErrorEntity @JvmOverloads
constructor(
        @b_2("message") val message: String? = null,
        @b_2("code") val code: String? = null
)
