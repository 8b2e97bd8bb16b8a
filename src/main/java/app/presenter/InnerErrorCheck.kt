/*
 * Throws InnerException for a raw API response whose error() is non-null, and lets other responses
 * pass unchanged.
 */
package app.presenter

import cyber.ru.exceptions.InnerException
import cyber.ru.net.response.RawApiResponse as ApiResponse

object InnerErrorCheck : (ApiResponse) -> Unit {
    override fun invoke(element: ApiResponse) {
        if(element.error() != null) throw InnerException()
    }
}
