package app.presenter

import android.annotation.SuppressLint
import io.reactivex.disposables.SerialDisposable as u_2
import api.ApiProvider as ApiRepository
import views.CommentsListView as ChatView
import app.model.FeedCommentsModel
import content.ContentTypes
import com.trello.rxlifecycle2.LifecycleProvider
import cyber.ru.exceptions.InnerException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Lint's CheckResult warning about ignored subscribe results is suppressed for this class.
 */
@SuppressLint("CheckResult")
class ChatPresenterBase(val view: ChatView, val provider: LifecycleProvider<*>) {
    /** Holds the comment being sent; a new send replaces (and disposes) the one before. */
    val router: u_2 = u_2(null)
    val repository = ApiRepository()

    /**
     * Sends the trimmed text as a comment on the view's item (a reply when the options carry
     * p_comment_id). The server checks the text: an empty one comes back as an error. The view
     * hears of the posted comment, a needed sign-in (HTTP 401, through onVoteSelected, which
     * shows the sign-in prompt), a lost connection, or any other error.
     */
    fun checkString(text: String) {
        val message = text.trim()
        router.set(repository.api
            .addComment(view.commentDocId, ContentTypes.toId(view.commentDocType), message, 2, view.commentOptions)
            .map { response ->
                response.error?.let { throw InnerException(it.message) }
                CommentsResponseMapper.toModel(requireNotNull(response.data) { "no comment in the response" })
            }
            .compose(provider.bindToLifecycle<FeedCommentsModel>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onCommentAdded(it) }, { e ->
                when (e) {
                    is HttpException -> if (e.code() == 401) view.onVoteSelected(null, null, "") else view.onError(e)
                    is UnknownHostException, is SocketTimeoutException -> view.showConnectionError()
                    else -> view.onError(e)
                }
            }))
    }
}
