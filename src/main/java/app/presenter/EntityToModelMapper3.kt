/*
 * Builds a ResultModel that carries only the entity's result value and copies no other field.
 */
package app.presenter

import app.model.ResultModel
import app.entity.ResultEntity

class EntityToModelMapper3(
    private val presenter: RepositoryHolder
) : Function1<ResultEntity, ResultModel> {
    override fun invoke(t: ResultEntity): ResultModel {
        return ResultModel(t.result)
    }
}
