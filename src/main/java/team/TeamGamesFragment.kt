/*
 * A tournament list limited to one team's games, newest first, with the team taken from the "id"
 * argument in onCreate.
 */
package team

import android.os.Bundle
import tournament.TournamentListFragment

class TeamGamesFragment : TournamentListFragment() {

    /**
     * Stays 0 when no "id" argument is passed, so the filter uses team_id "0" and the screen ID
     * becomes "team/0/games".
     */
    var teamId: Int = DEFAULT_ID

    override fun getFilterOptions(): HashMap<String, String> {
        return hashMapOf(
            "timezone" to timezoneOffset(),
            "team_id" to teamId.toString(),
            "order" to "DESC"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args?.containsKey("id") == true) {
            teamId = args.getInt("id")
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun screenId(): String {
        return "team/${teamId}/games"
    }
}
