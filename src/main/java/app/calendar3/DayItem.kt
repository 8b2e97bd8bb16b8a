package app.calendar3

/**
 * One tournament's series on one day; date is "yyyy-MM-dd", the day the series were asked for.
 */
data class DayItem(
    val date: String,
    val tournament: TournamentModel,
    val series: List<SeriesModel2>
)
