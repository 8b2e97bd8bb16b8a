/*
 * Pairs the radiant and dire MatchPlayerModel values in one data class.
 */
package match.model

import cyber.ru.model.MatchPlayerModel

data class MatchStatisticModel(
        val radiant: MatchPlayerModel,
        val dire: MatchPlayerModel
)
