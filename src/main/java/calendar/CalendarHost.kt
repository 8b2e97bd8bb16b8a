/*
 * Holds a single TournamentMapper, created together with each host.
 */
package calendar

class CalendarHost() {
    val tournamentMapper = TournamentMapper()
}
