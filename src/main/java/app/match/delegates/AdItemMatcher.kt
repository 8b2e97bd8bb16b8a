/*
 * Selects the ad delegate only for MatchAdModel items; null never matches.
 */
package app.match.delegates

import match.model.MatchAdModel

class AdItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is MatchAdModel
}
