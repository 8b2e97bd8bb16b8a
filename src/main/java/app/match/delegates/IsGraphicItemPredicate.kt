/*
 * Accepts an entry only if it is a NewMatchGraphicModel, ignoring list and position.
 */
package app.match.delegates

import match.model.NewMatchGraphicModel

object IsGraphicItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean =
        item is NewMatchGraphicModel
}
