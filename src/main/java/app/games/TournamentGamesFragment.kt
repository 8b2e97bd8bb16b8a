/*
 * Games list for the id argument under a type 1 filter, adding a start timestamp when one is
 * passed.
 */
package app.games

import android.os.Bundle

class TournamentGamesFragment : GamesListFragment() {

    private var tournamentId: String = ""
    private var startTime: Long? = null

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: return
        if (arguments.containsKey("id")) {
            tournamentId = arguments.getString("id") ?: ""
        }
        if (arguments.containsKey("startTime")) {
            // Scaled by 1000 before it reaches the filter, so a stored 5 becomes 5000; without the
            // key, startTime stays null.
            startTime = arguments.getLong("startTime") * 1000
        }
    }

    override fun screenId(): String {
        return "tournament/$tournamentId/games"
    }

    override fun createFilter(): CalendarTypeFilter {
        return CalendarTypeFilter(tournamentId, 1, startTime)
    }
}
