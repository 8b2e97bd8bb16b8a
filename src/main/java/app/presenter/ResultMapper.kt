/*
 * Converts response data holding a UserEntity into a UserModel through the settings repository;
 * null or other data fails the cast.
 */
package app.presenter

import app.entity.UserEntity
import cyber.ru.model.UserModel
import cyber.ru.net.response.ApiResponse

class ResultMapper(val presenter: SettingsPresenter) :
    Function1<ApiResponse<*>, UserModel> {

    override fun invoke(it: ApiResponse<*>) = presenter.repository.toUserModel(it.data as UserEntity)
}
