package chat

import app.entity.ChatEntity
import app.zenveria.SeriesChatQuery
import cyber.ru.model.ChatModel
import cyber.ru.model.NewChatModel
import cyber.ru.net.response.RawApiResponse

/**
 * Maps chat messages of a series to the models the series screens show: the GraphQL comments of
 * SeriesChatQuery (SeriesPresenter) and the REST chat entities of a series (SeriesModelMapper).
 */
class ChatRepository {

    /**
     * A missing list (no commentQueries in the response) gives an empty chat. Order is kept.
     */
    fun mapChats(comments: List<SeriesChatQuery.Comment>?): List<NewChatModel> =
        comments.orEmpty().map { comment ->
            val message = comment.fragments.chatMessageFragment
            NewChatModel(message.published.epoch.toLong(), message.id, message.author.nick, message.text)
        }

    /**
     * Returns an ArrayList, as SeriesModelMapper casts the result to one.
     */
    fun toChatModels(entities: List<ChatEntity>): ArrayList<ChatModel> =
        entities.mapTo(ArrayList()) {
            ChatModel(it.id, it.type, it.matchId, it.userId, it.userName, it.content, it.timestamp)
        }

    companion object {
        /** One REST chat entity as a chat message. */
        fun mapChat(entity: ChatEntity): ChatModel = ChatRepository().toChatModels(listOf(entity)).first()

        /** Returns only when the response carries no error; otherwise throws what its code maps to. */
        fun checkError(response: RawApiResponse) = cyber.ru.net.response.checkError(response)
    }
}
