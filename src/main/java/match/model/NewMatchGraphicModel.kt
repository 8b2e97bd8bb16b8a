/*
 * Wraps one NewGraphicModel as an immutable data class value.
 */
package match.model

import cyber.ru.model.NewGraphicModel

data class NewMatchGraphicModel(
        val graphics: NewGraphicModel
)
