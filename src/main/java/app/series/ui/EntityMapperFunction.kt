/*
 * Converts each calendar entity into a model with the same date, passing its tournaments through
 * the host's tournament mapper.
 */
package app.series.ui

import calendar.CalendarEntity
import calendar.CalendarHost
import calendar.CalendarModel

class EntityMapperFunction(private val receiver: CalendarHost) :
    (List<CalendarEntity>) -> List<CalendarModel> {

    override fun invoke(entity: List<CalendarEntity>) =
        entity.map { CalendarModel(it.date, receiver.tournamentMapper.mapTournaments(it.tournaments)) }
}
