/*
 * Maps a video record from JSON: name, two image keys, comment count, total rate and gallery id.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * Extends BaseEntity; the key videogallery_id maps to videoGalleryId.
 */
data class VideoEntity(
        @SerializedName("name") val name: String? = null,
        @SerializedName("image_thumb") val imageThumb: String? = null,
        @SerializedName("image_top") val imageTop: String? = null,
        @SerializedName("comments_count") val commentsCount: Int = 0,
        @SerializedName("rate_total") val rateTotal: Int = 0,
        @SerializedName("videogallery_id") val videoGalleryId: Int = 0
) : BaseEntity()
