/*
 * Tournament entry holding its flags, date span and bracket data; bracket, series and winner
 * default to absent or empty.
 */
package app.model

import cyber.ru.model.NewFlagModel
import cyber.ru.model.TeamModel
import cyber.ru.series.SeriesModel

data class NewTourneyModel(
    val id: String,
    val tagId: Int,
    val name: String?,
    val logo: String?,
    val flags: List<NewFlagModel>,
    val start: Long?,
    val finish: Long?,
    val haveBracket: Boolean = false,
    val seriesList: List<SeriesModel> = emptyList(),
    val winner: TeamModel? = null
)
