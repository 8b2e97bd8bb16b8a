package app.entity

import com.google.gson.annotations.SerializedName

/**
 * result is a mutable, nullable var; a no-argument instance holds null.
 */
data class ResetEntity @JvmOverloads constructor(@SerializedName("result") var result: String? = null)
