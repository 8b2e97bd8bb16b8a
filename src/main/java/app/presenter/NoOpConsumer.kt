/*
 * Accepts any response and does nothing with it; one shared instance serves every caller.
 */
package app.presenter

import cyber.ru.net.response.RawApiResponse as ApiResponse

object NoOpConsumer : Function1<ApiResponse, Unit> {
    override fun invoke(response: ApiResponse) {
    }
}
