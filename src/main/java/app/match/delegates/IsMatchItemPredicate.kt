/*
 * Accepts an entry only if it is a MatchTimeModel, ignoring list and position.
 */
package app.match.delegates

import match.model.MatchTimeModel

object IsMatchItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean =
        item is MatchTimeModel
}
