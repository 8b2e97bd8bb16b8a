/*
 * Holds the user_variant_id value, which is zero when the JSON omits it.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class PollVotedOnWebEntity @JvmOverloads
constructor(@b_2("user_variant_id") val userVariantId: Int = 0)
