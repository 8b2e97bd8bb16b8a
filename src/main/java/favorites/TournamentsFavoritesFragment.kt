package favorites

import org.jetbrains.anko.intentFor
import app.analytics.Route
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.enums.TagType
import ru.cyber.R

/**
 * The third favourites tab. Its keys are the ones the tournament screens store favourites under; a
 * tap opens the tournament's profile.
 */
internal class TournamentsFavoritesFragment : FavoriteListFragment() {

    override val placeholderRes = R.drawable.ic_tournament_placeholder

    override val tagType = TagType.TOURNAMENT

    override fun favoritesKey(): String = "tournaments"

    override fun subscriptionsKey(): String = "tournamentsById"

    override val typeName: String
        get() = "tournament"

    override val profileAction: String
        get() = "to_profile_tournament"

    override val route: String
        get() = Route.FAVORITES_TOURNAMENTS.value

    override val supportsFavorites: Boolean
        get() = false

    override fun openProfile(id: String) {
        super.openProfile(id)
        startActivity(requireContext().intentFor<NewTournamentActivity>("leagueId" to id))
    }
}
