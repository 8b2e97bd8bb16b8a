package app.presenter

import com.apollographql.apollo.api.Response
import cyber.ru.model.NewChatModel
import graphql.CreateChatMutation

private class ChatModelMapper(private val presenter: ChatPresenter) : (Any) -> NewChatModel? {
    override fun invoke(response: Any): NewChatModel? {
        response as Response<*>
        // Returns null rather than throwing when any link in the mutation payload is missing.
        val entity = (response.data as CreateChatMutation.Data?)?.chat?.create?.result?.fragments?.chatFragment
        return entity?.let { NewChatModel(it.date.time, it.id, it.author.name, it.text) }
    }

}
