/*
 * Pairs an optional date with its TournamentModel list, with the same toString, equals and
 * hashCode scheme as CalendarEntity. The no-argument constructor gives a null date and an empty
 * list. Equality compares the date and the list by value.
 */
package calendar

import app.model.TournamentModel
import java.util.Collections

class CalendarModel {
    val date: String?
    val tournaments: List<TournamentModel>

    constructor() {
        date = null
        // Collections.emptyList is immutable, so nothing can be added to the tournaments of a
        // no-argument model.
        tournaments = Collections.emptyList()
    }

    constructor(date: String?, tournamentList: List<TournamentModel>) {
        this.date = date
        tournaments = tournamentList
    }

    override fun toString(): String {
        val builder = StringBuilder("CalendarModel(date=")
        builder.append(date)
        builder.append(", tournamentList=")
        builder.append(tournaments)
        builder.append(')')
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarModel) return false

        if (date != other.date) return false
        return tournaments == other.tournaments
    }

    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + tournaments.hashCode()
        return result
    }
}
