/*
 * Describes a team with its country, logo, series, players, points and an international contestant
 * flag, as read from JSON.
 */
package app.entity

import app.series.ui.SeriesEntity
import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * series defaults to an immutable empty list while players defaults to null, so only players needs
 * a null check when the key is missing.
 */
data class TeamEntity (
    @SerializedName("id") val id:Int = 0,
    @SerializedName("tag_id") val tagId:Int = 0,
    @SerializedName("name") val name:String? = null,
    @SerializedName("country") val country:String? = null,
    @SerializedName("logo") val logo:String? = null,
    @SerializedName("series") val series:List<SeriesEntity> = Collections.emptyList(),
    @SerializedName("players") val players:List<PlayerEntity>? = null,
    @SerializedName("points") val points:Int = 0,
    @SerializedName("international_contestant") val internationalContestant:Boolean = false
)
