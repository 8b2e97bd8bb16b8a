/*
 * The players tab of the favorites list. It supports favorites, uses the player placeholder and
 * player tag type, and opens the player screen for a row. It returns the key strings "players" and
 * "playersById" to the base class.
 */
package favorites

import org.jetbrains.anko.intentFor
import app.analytics.Route
import cyber.ru.activities.NewPlayerActivity
import cyber.ru.enums.TagType
import ru.cyber.R

internal class PlayersFavoritesFragment : FavoriteListFragment() {
    
    override val typeName: String
        get() = "player"
    
    override val profileAction: String
        get() = "to_profile_player"
    
    override fun favoritesKey(): String
        = "players"
    
    override fun subscriptionsKey(): String
        = "playersById"
    
    override val route: String
        get() = Route.FAVORITES_PLAYERS.value
    
    override val supportsFavorites: Boolean
        get() = true
    
    override fun openProfile(id: String) {
        super.openProfile(id)
        // Starts the player screen with the tapped id under the extra "playerId", after the base
        // class has logged the event.
        startActivity(
            requireContext().intentFor<NewPlayerActivity>(
                Pair("playerId", id)
            )
        )
    }
    
    override val placeholderRes = R.drawable.placeholder_player
    
    override val tagType = TagType.PLAYER
    
}
