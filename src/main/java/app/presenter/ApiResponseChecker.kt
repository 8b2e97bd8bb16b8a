/*
 * Wraps checkError as a function that takes one ApiResponse; all the checking is left to
 * checkError.
 */
package app.presenter

import cyber.ru.net.response.ApiResponse
import cyber.ru.net.response.checkError

private object ApiResponseChecker : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        checkError(response)
    }
}
