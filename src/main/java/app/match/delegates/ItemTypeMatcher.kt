/*
 * Selects the statistic delegate only for NewMatchStatisticModel items; the list and position are
 * ignored.
 */
package app.match.delegates

import match.model.NewMatchStatisticModel

class ItemTypeMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is NewMatchStatisticModel
}
