/*
 * Throws a RuntimeException for any ApiResponse whose error field is non-null, so the stream using
 * it fails.
 */
package app.presenter

import cyber.ru.net.response.RawApiResponse as ApiResponse

object NullCheckAction: (ApiResponse) -> Unit {
    override fun invoke(r: ApiResponse) {
        if (r.error != null) throw RuntimeException()
    }
}
