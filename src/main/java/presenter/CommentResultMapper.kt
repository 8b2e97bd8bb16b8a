package presenter

import app.entity.ChatEntity
import app.presenter.ChatPresenter
import cyber.ru.model.ChatModel

/**
 * Maps the posted message, as the server returns it, to the model the chat shows.
 */
class CommentResultMapper(private val presenter: ChatPresenter) : (ChatEntity) -> ChatModel {
    override fun invoke(entity: ChatEntity): ChatModel = presenter.chatRepository.toChatModels(listOf(entity))[0]
}
