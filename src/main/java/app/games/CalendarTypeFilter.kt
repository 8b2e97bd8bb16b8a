/*
 * Carries the id, numeric type and optional start timestamp that select one games list.
 */
package app.games

data class CalendarTypeFilter(
    val id: String,
    val type: Int,
    val startTimestamp: Long?,
)
