/*
 * Mutable pair of integer time and amount, both zero when absent.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class AmountEntity @JvmOverloads constructor(
        @b_2("time") var time: Int = 0,
        @b_2("amount") var amount: Int = 0)
