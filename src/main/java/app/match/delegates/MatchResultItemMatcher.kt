package app.match.delegates

import match.model.NewMatchTimeModel

/**
 * Matches only on the item's type; the item list and position are ignored.
 */
val matchResultMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is NewMatchTimeModel }
