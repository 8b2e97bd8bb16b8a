package events

/**
 * Posted on the app's event relay when the series [id] is removed from favourites.
 */
data class FavoriteRemovedEvent(val id: Int)
