/*
 * Maps a league entry (id, name, tournament tag) with its SeriesEntity list, which is empty rather
 * than null when series is missing.
 */
package app.entity

import app.series.ui.SeriesEntity
import com.google.gson.annotations.SerializedName
import java.util.Collections

data class TournamentEntity(
        @SerializedName("league_id") val leagueId: Int = 0,
        @SerializedName("league_name") val leagueName: String? = null,
        @SerializedName("tournament_tag_id") val tournamentTagId: Int = 0,
        @SerializedName("series") val seriesList: List<SeriesEntity>  = Collections.emptyList()
)
