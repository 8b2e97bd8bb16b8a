/*
 * A single mutable boolean result, false unless the JSON sets it to true.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class ResultEntity @JvmOverloads
constructor(@b_2("result") var result: Boolean = false)
