package app.match.delegates

import match.model.NewMatchTimeModel

/**
 * Matches only on the item's type; the item list and position are ignored.
 */
val matchResultMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is NewMatchTimeModel }

/**
 * The matcher under the name the adapters use: picks NewMatchTimeModel items.
 */
class MatchResultItemMatcher : (Any, List<Any>, Int) -> Boolean by matchResultMatcher
