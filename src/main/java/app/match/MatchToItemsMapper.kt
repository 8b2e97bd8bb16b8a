/*
 * Maps a polled MatchModel to display items, the same mapping onCreate applies to the argument
 * model.
 */
package app.match

import app.items.mapMatchItems
import cyber.ru.model.MatchModel

object MatchToItemsMapper : (MatchModel) -> List<Any> {
    override fun invoke(model: MatchModel): List<Any> = mapMatchItems(model)
}
