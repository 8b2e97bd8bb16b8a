/*
 * Builds a ResetModel from the result of the response body cast to ResetEntity; a null body or one
 * of any other type makes the cast throw.
 */
package app.presenter

import app.model.ResetModel
import cyber.ru.net.response.ApiResponse
import app.entity.ResetEntity

class ResponseMapper(private val presenter: PagePresenterHolder) : Function1<ApiResponse<*>, ResetModel> {
    override fun invoke(data: ApiResponse<*>): ResetModel {
        return with(presenter) {
            ResetModel((data.body() as ResetEntity).result)
        }
    }

}
