/*
 * Games list for the id passed in the arguments, under a type 2 filter with no start timestamp.
 */
package app.games

import android.os.Bundle

class PlayerGamesFragment : GamesListFragment() {

    private var playerId: String = ""

    companion object {
        private const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // A missing or null id leaves playerId empty, giving the screen id player//games.
        if (arguments != null && arguments.containsKey("id")) {
            playerId = arguments.getString("id") ?: ""
        }
    }

    override fun screenId(): String {
        return "player/$playerId/games"
    }

    override fun createFilter(): CalendarTypeFilter {
        return CalendarTypeFilter(playerId, 2, null)
    }
}
