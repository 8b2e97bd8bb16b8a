package calendar

import androidx.appcompat.app.u_2

/**
 * Holds one delegate, created with the host and never replaced.
 */
class CalendarHost() {
    val delegate = u_2()
}
