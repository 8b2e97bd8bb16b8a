package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields are var; changing one alters hashCode inside hashed collections.
 */
data class AmountEntity @JvmOverloads constructor(
        @SerializedName("time") var time: Int = 0,
        @SerializedName("amount") var amount: Int = 0)
