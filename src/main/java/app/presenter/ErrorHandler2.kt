/*
 * Logs any throwable and reports it to presenter.view: lookup and timeout failures as a network
 * error, HTTP 401 or 404 and UnauthorizeException as an auth prompt for commenting, everything
 * else as a generic error.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber
import cyber.ru.exceptions.UnauthorizeException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorHandler2(private val presenter: ChatPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view.onNetworkError()
        } else {
            // Both status codes lead to the same sign-in request with null arguments, and other
            // HTTP codes fall through to onError.
            if (e is HttpException && (e.code() == 404 || e.code() == 401)) {
                presenter.view.onVoteRequiresAuth(null, null, "comment")
            } else {
                if (e is UnauthorizeException) {
                    presenter.view.onVoteRequiresAuth(null, null, "comment")
                } else {
                    presenter.view.onError()
                }
            }
        }
    }
}
