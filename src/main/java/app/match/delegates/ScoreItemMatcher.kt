/*
 * Selects the score delegate only for MatchGraphicModel items; null never matches.
 */
package app.match.delegates

import match.model.MatchGraphicModel

class ScoreItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is MatchGraphicModel
}
