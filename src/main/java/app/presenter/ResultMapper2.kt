/*
 * Casts the response data to UserEntity and converts it with the presenter's
 * repository.toUserModel; mismatched data throws.
 */
package app.presenter

import app.entity.UserEntity
import repository.ApiResponse

class ResultMapper2(val presenter: UserPresenter) : Function1<ApiResponse, Any> {
    override fun invoke(response: ApiResponse): Any {
        return presenter.repository.toUserModel(response.data as UserEntity)
    }
}
