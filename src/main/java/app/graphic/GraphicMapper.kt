package app.graphic

import app.entity.AmountEntity
import cyber.ru.model.AmountModel

/**
 * Maps the points of a match graphic (time, amount) to the chart's models, in order.
 */
class GraphicMapper(val kind: Int = 0) {

    fun toAmountModels(points: List<AmountEntity>): List<AmountModel> = points.map { AmountModel(it.time, it.amount) }
}
