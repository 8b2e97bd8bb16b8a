/*
 * Row model for a tournament group item; its DateHolder date is the tournament label captured at
 * construction.
 */
package app.calendar

import app.model.TournamentModel
import calendar.DateHolder

data class GroupModel(val tournament: TournamentModel, val dailyText: String?, val monthText: String?, val color: Int) : DateHolder {
    private var tagId: String? = tournament.label

    override val date: String?
        get() = tagId
}
