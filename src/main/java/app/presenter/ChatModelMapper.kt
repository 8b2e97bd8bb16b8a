/*
 * Turns a chat-message creation response into a NewChatModel, or null when any link in the data
 * path is missing.
 */
package app.presenter

import com.apollographql.apollo.api.Response
import cyber.ru.model.NewChatModel
import app.zenveria.CreateSeriesChatMessageMutation

class ChatModelMapper(private val presenter: ChatPresenter) : (Any) -> NewChatModel? {
    override fun invoke(response: Any): NewChatModel? {
        // The cast throws ClassCastException for anything but an Apollo Response, so callers must
        // pass one.
        response as Response<*>
        val entity = (response.data as CreateSeriesChatMessageMutation.Data?)?.commentMutations?.create?.comment?.fragments?.chatMessageFragment
        // Argument order: publish epoch as Long, id, author nick, text.
        return entity?.let { NewChatModel(it.published.epoch.toLong(), it.id, it.author.nick, it.text) }
    }

}
