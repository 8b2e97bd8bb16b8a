/*
 * Casts the response data to a nullable UserEntity and lets the presenter's repository build the
 * UserModel, passing null on when the data is missing.
 */
package app.presenter

import cyber.ru.model.UserModel
import cyber.ru.net.response.ApiResponse
import app.entity.UserEntity

class UserMapper(private val presenter: UserPresenter): (ApiResponse<*>) -> UserModel {
    override fun invoke(response: ApiResponse<*>): UserModel {
        val user = response.data as UserEntity?
        return presenter.repository.toUserModel(user)
    }

}
