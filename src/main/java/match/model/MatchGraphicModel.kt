/*
 * Wraps one GraphicModel as an immutable value with data class equality.
 */
package match.model

import cyber.ru.model.GraphicModel

data class MatchGraphicModel(
        val graphics: GraphicModel
)
