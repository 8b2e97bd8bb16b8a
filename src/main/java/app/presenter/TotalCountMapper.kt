/*
 * Reads total_count from a map-shaped meta as an Int, so 12.0 gives 12, and anything missing or
 * non-numeric yields 0.
 */
package app.presenter

import cyber.ru.net.response.RawApiResponse as ApiResponse

object TotalCountMapper : (ApiResponse) -> Int {
    override fun invoke(response: ApiResponse): Int {
        return ((response.meta() as? Map<*, *>)?.get("total_count") as? Number)?.toInt() ?: 0
    }
}
