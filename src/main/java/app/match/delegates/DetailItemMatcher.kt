package app.match.delegates

import match.model.MatchScoreModel

val detailItemMatcher: Function3<Any, List<Any>, Int, Boolean> = { item, _, _ -> item is MatchScoreModel }

/**
 * The matcher under the name the adapters use: picks MatchScoreModel items.
 */
class DetailItemMatcher : (Any, List<Any>, Int) -> Boolean by detailItemMatcher
