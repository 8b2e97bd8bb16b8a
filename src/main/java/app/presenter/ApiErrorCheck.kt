/*
 * Throws InnerException when a response carries an error; responses without one pass untouched.
 */
package app.presenter

import cyber.ru.exceptions.InnerException
import cyber.ru.net.response.ApiResponse

object ApiErrorCheck : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        response.error?.let { throw InnerException() }
    }
}
