/*
 * Casts the response data to chat entities and converts them through the chat repository; data
 * that is not a list fails the cast.
 */
package app.presenter

import app.entity.ChatEntity
import cyber.ru.model.ChatModel
import cyber.ru.net.response.ApiResponse

class ResponseToListMapper(val presenter: ChatPresenter) : (ApiResponse<*>) -> List<ChatModel> {

    override fun invoke(it: ApiResponse<*>) = presenter.chatRepository.toChatModels(it.data as List<ChatEntity>)
}
