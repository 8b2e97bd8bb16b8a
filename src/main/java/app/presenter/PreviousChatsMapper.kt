package app.presenter

import app.entity.ChatEntity
import cyber.ru.net.response.ApiResponse
import cyber.ru.model.ChatModel

/**
 * Maps a page of older chat messages (getChat with a last_id) to the models the chat shows.
 * Data must be a list of chat entities; any other type fails the stream.
 */
class PreviousChatsMapper(private val presenter: ChatPresenter) : (ApiResponse<*>) -> List<ChatModel> {
    override fun invoke(response: ApiResponse<*>): List<ChatModel> =
        presenter.chatRepository.toChatModels(response.data as List<ChatEntity>)
}
