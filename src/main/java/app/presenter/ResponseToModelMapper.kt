/*
 * Maps a ChatEntity to a model through the static ChatRepository.mapChat and returns it as Any.
 */
package app.presenter

import app.entity.ChatEntity
import repository.ChatRepository

class ResponseToModelMapper(
    val presenter: ChatPresenter
) : Function1<ChatEntity, Any> {
    override fun invoke(response: ChatEntity): Any {
        return ChatRepository.mapChat(response)
    }
}
