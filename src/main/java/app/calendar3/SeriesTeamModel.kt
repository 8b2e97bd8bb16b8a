package app.calendar3

import app.codec.ZenveRiaTeamFragment

/**
 * A side of a series: its score (null before it has one) and the team.
 */
data class SeriesTeamModel(
    val teamScore: Int?,
    val team: ZenveRiaTeamFragment?
)
