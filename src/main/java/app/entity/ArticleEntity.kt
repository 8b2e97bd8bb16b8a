/*
 * Adds article image, rating and poll fields to the shared document fields. Generated equals,
 * hashCode and copy use only these seven constructor properties, not the inherited ones.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

data class ArticleEntity @JvmOverloads constructor(
        @b_2("is_main") val isMain: Int = 0,
        @b_2("image_thumb") val imageThumb: String? = null,
        @b_2("image_top") val imageTop: String? = null,
        @b_2("rate_total") val rateTotal: Int = 0,
        @b_2("rate_plus") val ratePlus: Int = 0,
        @b_2("rate_minus") val rateMinus: Int = 0,
        @b_2("poll_id") val pollId: Int = 0
) : BaseEntity()
