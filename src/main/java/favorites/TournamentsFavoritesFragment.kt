package favorites

import app.analytics.Route
import cyber.ru.enums.TagType
import ru.cyber.R

/**
 * The third favourites tab. Its keys are the ones the tournament screens store favourites under; a
 * tap only logs the profile event, as FavoriteListFragment does.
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
}
