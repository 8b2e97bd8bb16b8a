/*
 * Holds one series as parsed by Gson, with each property bound to a snake_case JSON key through
 * SerializedName.
 */
package app.series.ui

import app.entity.ChatEntity
import app.entity.MatchEntity
import app.entity.StreamEntity
import app.entity.TeamPreviewEntity
import app.entity.VoteEntity
import com.google.gson.annotations.SerializedName
import cyber.ru.series.SeriesType

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson keeps
 * these defaults for keys absent from the JSON; note that the streams key fills the property named
 * stream.
 */
data class SeriesEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("start") val start: Long = 0,
    @SerializedName("type") val type: SeriesType = SeriesType.BO1,
    @SerializedName("league_name") val leagueName: String? = null,
    @SerializedName("is_live") val isLive: Boolean = false,
    @SerializedName("is_video") val isVideo: Boolean = false,
    @SerializedName("first_team") val firstTeam: TeamPreviewEntity? = null,
    @SerializedName("second_team") val secondTeam: TeamPreviewEntity? = null,
    @SerializedName("matches") val matches: List<MatchEntity> = emptyList(),
    @SerializedName("streams") val stream: List<StreamEntity> = emptyList(),
    @SerializedName("user_match_result") val userMatchResult: VoteEntity? = null,
    @SerializedName("chat") val chat: List<ChatEntity> = emptyList(),
    @SerializedName("show_bracket") val showBracket: Boolean = false,
    @SerializedName("tournament_id") val tournamentId: Int = 0
)
