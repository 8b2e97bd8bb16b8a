/*
 * A single mutable, nullable result string read from the result key.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class ResetEntity @JvmOverloads constructor(@b_2("result") var result: String? = null)
