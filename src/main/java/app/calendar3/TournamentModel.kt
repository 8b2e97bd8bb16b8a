package app.calendar3

/**
 * A tournament group of the match centre; isActive marks the groups of today.
 */
data class TournamentModel(
    val id: String,
    val oldTagId: Int,
    val title: String,
    val isActive: Boolean
)
