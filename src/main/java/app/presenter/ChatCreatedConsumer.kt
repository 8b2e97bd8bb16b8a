package app.presenter

import app.model2.CommentErrorCode
import app.zenveria.CreateSeriesChatMessageMutation
import com.apollographql.apollo.api.Response
import cyber.ru.exceptions.UnauthorizeException

/**
 * Reads the answer to a sent chat message before it is mapped: a message refused for want of
 * sign-in fails the send with UnauthorizeException, which ErrorHandler2 turns into the sign-in
 * prompt.
 */
class ChatCreatedConsumer(private val presenter: ChatPresenter) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        val create = (response.data as CreateSeriesChatMessageMutation.Data?)?.commentMutations?.create
        if (create?.error?.asCommentCreateError?.code == CommentErrorCode.UNAUTHORIZED) {
            throw UnauthorizeException()
        }
    }
}
