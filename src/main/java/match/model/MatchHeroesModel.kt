/*
 * Pairs an integer description with the radiant and dire hero text lists.
 */
package match.model

import app.model.TextModel

data class MatchHeroesModel(
        val description: Int,
        val radiantHeroes: List<TextModel>,
        val direHeroes: List<TextModel>
)
