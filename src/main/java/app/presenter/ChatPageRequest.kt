package app.presenter

import app.entity.ChatEntity
import cyber.ru.net.response.ApiResponse
import io.reactivex.Observable

/**
 * One refresh of the REST match chat: each tick asks again for the newest page of the match.
 */
class ChatPageRequest(private val presenter: ChatPresenter, private val matchId: Int) :
    (Long) -> Observable<ApiResponse<List<ChatEntity>>> {

    override fun invoke(tick: Long) = presenter.repository.api.getChat(matchId, 0)
}
