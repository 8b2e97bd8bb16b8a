package events

/**
 * Posted on the app's event relay when the series [id] is added to favourites.
 */
data class FavoriteAddedEvent(val id: Int)
