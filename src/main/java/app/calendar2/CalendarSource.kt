/*
 * Contract for loading calendar data as an untyped Flowable from a parameter map.
 */
package app.calendar2

import io.reactivex.Flowable
import java.util.HashMap

interface CalendarSource {
    fun loadCalendar(parameters: HashMap<*, *>): Flowable<*>
}
