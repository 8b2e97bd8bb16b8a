/*
 * Adapts a ResultEntity into a ResultModel by copying its result field.
 */
package app.presenter

import app.entity.ResultEntity
import app.model.ResultModel

class EntityToModelMapper4(private val presenter: RatingPresenter): (ResultEntity) -> ResultModel {
    override fun invoke(entity: ResultEntity) = ResultModel(entity.result)
}
