/*
 * Error callback for comment votes: records the throwable and logs its stack trace under the
 * AppError tag, then picks one of three reactions. Host lookup failures and socket timeouts show a
 * network error. An HTTP 401 opens the auth dialog with the holder, the comment model and the
 * vote, and anything else shows a general error.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import app.common.recordException
import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.functions.Function1

class VoteErrorHandler(private val presenter: CommentVotePresenter, private val vote: String, private val holder: BaseViewHolder<*>, private val commentModel: FeedCommentsModel): Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        when {
            e is UnknownHostException || e is SocketTimeoutException -> {
                presenter.view.showNetworkError()
            }
            // Only status 401 leads to the auth dialog; any other HTTP code, such as 403 or 500,
            // falls through to showError.
            e is HttpException && e.code() == 401 -> {
                presenter.view.showAuthDialog(holder, commentModel, vote)
            }
            else -> {
                presenter.view.showError()
            }
        }
    }
}
