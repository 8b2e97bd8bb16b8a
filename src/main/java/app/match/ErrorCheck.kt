/*
 * Fails the stream by throwing whenever a response carries a non-null error.
 */
package app.match

import cyber.ru.net.response.ApiResponse

object ErrorCheck : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        if (response.error != null) throw RuntimeException()
    }
}
