/*
 * Describes one match from JSON, nesting two MatchTeamEntity sides and a GraphicEntity, each null
 * when its key is absent.
 */
package app.entity

import com.google.gson.annotations.SerializedName

/**
 * id and start are Long while duration is Int; the JSON key status_name becomes statusName.
 */
data class MatchEntity(
        @SerializedName("id")           val id: Long = 0,
        @SerializedName("start")        val start: Long = 0,
        @SerializedName("type")         val type: String? = null,
        @SerializedName("duration")     val duration: Int = 0,
        @SerializedName("status_name")  val statusName: String? = null,
        @SerializedName("first_team")   val firstTeam: MatchTeamEntity? = null,
        @SerializedName("second_team")  val secondTeam: MatchTeamEntity? = null,
        @SerializedName("graphics")     val graphics: GraphicEntity? = null
)
