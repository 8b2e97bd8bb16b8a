package app.entity

import com.google.gson.annotations.SerializedName

data class ResultEntity @JvmOverloads
/**
 * A no-argument instance reports false, same as an explicit false.
 */
constructor(@SerializedName("result") var result: Boolean = false)
