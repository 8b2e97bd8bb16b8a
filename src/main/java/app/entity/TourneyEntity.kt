/*
 * Describes a tourney from JSON: ids, name, logo, flags, start and finish as Long, its series, an
 * optional winner and a bracket flag.
 */
package app.entity

import app.series.ui.SeriesEntity
import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * flags and seriesList default to empty lists, winner to null and haveBracket to false when their
 * keys are absent.
 */
data class TourneyEntity(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("tag_id") val tagId: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("logo") val logo: String? = null,
        @SerializedName("flags") val flags: List<FlagEntity>  = Collections.emptyList(),
        @SerializedName("start") val start: Long = 0,
        @SerializedName("finish") val finish: Long = 0,
        @SerializedName("series") val seriesList: List<SeriesEntity>  = Collections.emptyList(),
        @SerializedName("winner") val winner: TeamEntity?=null,
        @SerializedName("have_bracket") val haveBracket: Boolean = false
)
