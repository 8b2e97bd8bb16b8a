/*
 * Reuses the tournament list screen to show one player's games in descending order, with the
 * player id taken from the fragment arguments in onCreate.
 */
package player.games

import android.os.Bundle
import kotlin.Pair as e_2
import tournament.TournamentListFragment

class PlayerGamesFragment : TournamentListFragment() {
    var playerId: Int = DEFAULT_PLAYER_ID

    companion object {
        const val DEFAULT_PLAYER_ID = 0
    }

    override fun screenId() = "player/$playerId/games"
    override fun getFilterOptions() = hashMapOf(
        e_2("timezone", timezoneOffset()),
        e_2("player_id", "$playerId"),
        e_2("order", "DESC"),
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.apply {
            if (containsKey("id")) {
                // Without an "id" argument the id stays 0, and that 0 then appears in both the
                // screen id and the player_id filter.
                playerId = getInt("id")
            }
        }
    }
}
