/*
 * Selects the player delegate only for MatchStatisticModel items; null never matches.
 */
package app.match.delegates

import match.model.MatchStatisticModel

class PlayerItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is MatchStatisticModel

}
