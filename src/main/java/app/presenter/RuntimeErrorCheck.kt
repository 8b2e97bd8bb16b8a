/*
 * Throws a plain RuntimeException, without the error's message, when a response carries an error.
 */
package app.presenter

import cyber.ru.net.response.ApiResponse

private object RuntimeErrorCheck : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        response.error?.let { throw RuntimeException() }
    }
}
