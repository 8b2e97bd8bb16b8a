/*
 * Turns an API response's data, cast as a nullable UserEntity, into a model through the
 * presenter's repository.
 */
package app.presenter

import app.entity.UserEntity
import cyber.ru.net.response.ApiResponse

private class ItemResponseMapper(private val presenter: UserPresenter) : (ApiResponse<*>) -> Any? {
    override fun invoke(response: ApiResponse<*>): Any? {
        return presenter.repository.toUserModel(response.data as UserEntity?)
    }
}
