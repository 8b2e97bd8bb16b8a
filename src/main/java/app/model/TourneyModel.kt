/*
 * Describes one tourney with its ids, name, logo, flags, time span, series and optional winner.
 * Every field has a default, so it can also be built with no arguments.
 */
package app.model

import cyber.ru.model.FlagModel
import cyber.ru.model.TeamModel
import cyber.ru.series.SeriesModel
import java.util.Collections

data class TourneyModel(
    val id: Int = 0,
    val tagId: Int = 0,
    val name: String? = null,
    val logo: String? = null,
    val flags: List<FlagModel> = Collections.emptyList(),
    val start: Long = 0,
    val finish: Long = 0,
    val haveBracket: Boolean = false,
    val seriesList: List<SeriesModel> = Collections.emptyList(),
    val winner: TeamModel? = null
)
