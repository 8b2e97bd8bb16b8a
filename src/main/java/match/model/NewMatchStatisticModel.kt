/*
 * Pairs the radiant and dire NewMatchPlayerModel values in one data class.
 */
package match.model

import cyber.ru.model.NewMatchPlayerModel

data class NewMatchStatisticModel(
        val radiant: NewMatchPlayerModel,
        val dire: NewMatchPlayerModel
)
