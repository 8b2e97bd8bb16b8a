/*
 * Groups a league's series under one tournament and, as a DateHolder, reports its mutable label as
 * the date.
 */
package app.model

import calendar.DateHolder
import cyber.ru.series.SeriesModel
import java.util.Collections

data class TournamentModel(
    val id: Int = 0,
    val leagueName: String? = null,
    val tournamentTagId: Int = 0,
    val seriesList: List<SeriesModel> = Collections.emptyList()
) : DateHolder {

    var active: Boolean = false
    var label: String? = null

    /**
     * This is null until label is assigned after construction.
     */
    override val date: String?
        get() = label
}
