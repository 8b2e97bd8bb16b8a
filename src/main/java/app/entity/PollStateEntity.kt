package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Java callers get a no-argument constructor, which leaves code null.
 */
data class PollStateEntity @JvmOverloads constructor(@SerializedName("code") val code: String? = null)
