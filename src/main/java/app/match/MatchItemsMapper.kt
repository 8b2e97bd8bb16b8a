package app.match

import cyber.ru.model.NewMatchModel
import io.reactivex.functions.Function
import mapper.buildMatchItems

/**
 * Picks the game matchId out of the series' games and maps it to its id and rows. A series without
 * that game fails the stream.
 */
class MatchItemsMapper(private val matchId: String) : Function<List<NewMatchModel>, Pair<String, List<Any>>> {
    override fun apply(games: List<NewMatchModel>): Pair<String, List<Any>> {
        val match = games.firstOrNull { it.id == matchId }
            ?: throw IllegalArgumentException("match not found")
        return buildMatchItems(match)
    }
}
