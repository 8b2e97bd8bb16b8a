package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Generated equals and hashCode use only these seven fields, ignoring BaseEntity's id and the
 * rest.
 */
data class ArticleEntity @JvmOverloads constructor(
        @SerializedName("is_main") val isMain: Int = 0,
        @SerializedName("image_thumb") val imageThumb: String? = null,
        @SerializedName("image_top") val imageTop: String? = null,
        @SerializedName("rate_total") val rateTotal: Int = 0,
        @SerializedName("rate_plus") val ratePlus: Int = 0,
        @SerializedName("rate_minus") val rateMinus: Int = 0,
        @SerializedName("poll_id") val pollId: Int = 0
) : BaseEntity()
