package app.entity

import com.google.gson.annotations.SerializedName

data class PollVotedOnWebEntity @JvmOverloads
/**
 * Java callers get a no-argument constructor; userVariantId then stays 0.
 */
constructor(@SerializedName("user_variant_id") val userVariantId: Int = 0)
