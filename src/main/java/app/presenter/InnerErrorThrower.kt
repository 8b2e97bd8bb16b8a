/*
 * Fails a response stream by throwing InnerException whenever the API response carries an error.
 */
package app.presenter

import cyber.ru.net.response.ApiResponse
import cyber.ru.exceptions.InnerException

private object InnerErrorThrower : (ApiResponse<*>) -> kotlin.Unit {
    override fun invoke(response: ApiResponse<*>) {
        if (response.error != null) {
            throw InnerException()
        }
    }
}
