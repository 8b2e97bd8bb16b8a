/*
 * Throws InnerException for a response whose error() is non-null, failing the calling stream;
 * other responses pass through unchanged.
 */
package app.presenter

import cyber.ru.net.response.RawApiResponse as ApiResponse
import cyber.ru.exceptions.InnerException

object InnerExceptionThrower : Function1<ApiResponse, Unit> {
    override fun invoke(response: ApiResponse) {
        if (response.error() != null) {
            throw InnerException()
        }
    }
}
