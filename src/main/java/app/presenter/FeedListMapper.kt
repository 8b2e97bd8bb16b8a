/*
 * Casts the response data to a list of FeedNews and converts it with the chat repository; the
 * result is typed Any.
 */
package app.presenter

import app.network.ApiResponse
import kotlin.jvm.functions.Function1

class FeedListMapper(private val presenter: ChatPresenter): Function1<ApiResponse, Any> {
    override fun invoke(response: ApiResponse): Any {
        return presenter.chatRepository.toModels(response.data as List<FeedNews>)
    }
}
