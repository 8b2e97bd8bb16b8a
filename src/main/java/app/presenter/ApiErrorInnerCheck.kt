/*
 * Throws InnerException for any response with a non-null error; the error's own message is not
 * passed on.
 */
package app.presenter

import cyber.ru.exceptions.InnerException
import cyber.ru.net.response.ApiResponse

private object ApiErrorInnerCheck : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        response.error?.let { throw InnerException() }
    }
}
