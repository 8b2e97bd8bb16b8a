package mapper

import app.items.mapNewMatchItems
import cyber.ru.model.NewMatchModel

/**
 * The game's id with its rows for the match list (mapNewMatchItems).
 */
fun buildMatchItems(match: NewMatchModel): Pair<String, List<Any>> = match.id to mapNewMatchItems(match)
