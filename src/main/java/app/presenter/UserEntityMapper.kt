/*
 * Maps an API response's data, cast to a nullable UserEntity, to a UserModel through the screen
 * state's mapper.
 */
package app.presenter

import app.entity.UserEntity
import cyber.ru.net.response.ApiResponse
import cyber.ru.model.UserModel

class UserEntityMapper(private val screenState: ScreenState) : (ApiResponse<*>) -> UserModel {
    override fun invoke(response: ApiResponse<*>): UserModel {
        return (response.data as UserEntity?).let(screenState.mapper::toUserModel)
    }
}
