/*
 * Logs a "to_profile_player" event with the id as text, then opens PlayerActivity with the id
 * under the "playerId" extra.
 */
package app.match

import android.content.Intent
import cyber.ru.App
import cyber.ru.activities.PlayerActivity

class PlayerClickHandler(private val fragment: MatchFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        App.instance.analyticsTracker.logEvent("to_profile_player", id.toString(), fragment.analytics?.id)
        fragment.startActivity(Intent(fragment.activity, PlayerActivity::class.java).putExtra("playerId", id))
    }
}
