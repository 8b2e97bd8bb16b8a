/*
 * Wraps a single nullable string read from the JSON key code.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class PollStateEntity @JvmOverloads constructor(@b_2("code") val code: String? = null)
