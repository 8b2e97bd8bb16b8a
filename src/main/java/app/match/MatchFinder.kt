/*
 * Picks the first match whose id equals matchId and maps it to display items. It throws
 * IllegalArgumentException when none matches.
 */
package app.match

import app.items.mapNewMatchItems
import cyber.ru.model.NewMatchModel

class MatchFinder(private val matchId: String) : (List<NewMatchModel>) -> List<Any> {
    override fun invoke(list: List<NewMatchModel>): List<Any> {
        val model = list.firstOrNull { it.id == matchId }
            ?: throw IllegalArgumentException("match not found")
        return mapNewMatchItems(model)
    }
}
