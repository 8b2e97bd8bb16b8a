/*
 * The teams tab of the favorites list. It turns off favorites support, uses the team placeholder
 * and team tag type, and opens the team screen for a row. It returns the key strings "teams" and
 * "teamsById" to the base class.
 */
package favorites

import org.jetbrains.anko.intentFor
import app.analytics.Route
import cyber.ru.activities.NewTeamActivity
import cyber.ru.enums.TagType
import ru.cyber.R

internal class TeamsFavoritesFragment : FavoriteListFragment() {
    
    override val placeholderRes = R.drawable.placeholder_team
    
    override val tagType = TagType.TEAM
    
    override fun favoritesKey(): String
        = "teams"
    
    override fun subscriptionsKey(): String
        = "teamsById"
    
    override val typeName: String
        get() = "team"
    
    override val profileAction: String
        get() = "to_profile_team"
    
    override val route: String
        get() = Route.FAVORITES_TEAMS.value
    
    override val supportsFavorites: Boolean
        get() = false
    
    override fun openProfile(id: String) {
        super.openProfile(id)
        // Starts the team screen with the tapped id under the extra "teamId", after the base class
        // has logged the event.
        startActivity(
            requireContext().intentFor<NewTeamActivity>(
                Pair("teamId", id)
            )
        )
    }
    
}
