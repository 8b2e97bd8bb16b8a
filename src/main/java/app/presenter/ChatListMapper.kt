/*
 * Maps a GraphQL chat page to chat models and updates the presenter's paging state: hasMore,
 * offset and lastDate.
 */
package app.presenter

import app.zenveria.SeriesChatQuery
import com.apollographql.apollo.api.Response
import cyber.ru.model.NewChatModel

class ChatListMapper(val presenter: ChatPresenter) :
    Function1<Response<*>, List<NewChatModel>> {

    override fun invoke(it: Response<*>): List<NewChatModel> {
        // A null response body or missing pagination sets hasMore to false, so paging stops.
        val data = it.data as SeriesChatQuery.SeriesChatData?
        presenter.hasMore = data?.commentQueries?.list?.pagination?.hasNextPage ?: false

        return presenter.chatRepository.mapChats(data?.commentQueries?.list?.comments).also {
            presenter.offset += it.size
            // lastDate takes the timestamp of the page's last chat; an empty page leaves it
            // unchanged.
            it.takeIf { it.isNotEmpty() }?.let { presenter.lastDate = it[it.size - 1].timestamp }
        } as List<NewChatModel>
    }
}
