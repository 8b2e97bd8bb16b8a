/*
 * Converts a response's data list through the presenter's cache; data that is null or not a List
 * makes the cast throw.
 */
package app.presenter

import cyber.ru.net.response.ApiResponse

private class TeamListMapper(private val presenter: StatePresenter) : (ApiResponse<*>) -> List<Any> {
    override fun invoke(response: ApiResponse<*>): List<Any> {
        return presenter.cache.convert(response.data as List<*>)
    }
}
