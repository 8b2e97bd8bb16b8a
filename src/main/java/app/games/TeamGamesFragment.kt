/*
 * Games list for the id passed in the arguments, under a type 3 filter with no start timestamp.
 */
package app.games

import android.os.Bundle

class TeamGamesFragment : GamesListFragment() {

    private var teamId: String = ""

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // A missing or null id leaves teamId empty, giving the screen id team//games.
        if (arguments != null && arguments.containsKey("id")) {
            teamId = arguments.getString("id") ?: ""
        }
    }

    override fun screenId(): String {
        return "team/$teamId/games"
    }

    override fun createFilter(): CalendarTypeFilter {
        return CalendarTypeFilter(teamId, 3, null)
    }
}
