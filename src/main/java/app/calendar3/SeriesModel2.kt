package app.calendar3

import cyber.ru.calendar.new_main.NewOddLineModel
import cyber.ru.model.StreamModel

/**
 * A series row of the match centre. start is in seconds; status 3 is live and 4 finished.
 */
data class SeriesModel2(
    val id: String,
    val chatId: String,
    val start: Long?,
    val status: Int,
    val streamList: List<StreamModel>,
    val firstTeam: SeriesTeamModel?,
    val secondTeam: SeriesTeamModel?,
    val oddLine: NewOddLineModel?
)
