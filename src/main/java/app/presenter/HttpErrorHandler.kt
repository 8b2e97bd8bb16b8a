/*
 * Reports and logs a chat error, then shows the view one of three outcomes: no connection, sign-in
 * needed on HTTP 401, or a general error carrying the throwable.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import utils.reportError

class HttpErrorHandler(private val presenter: ChatPresenterBase) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        // Timber.tag applies only to the next log call, so it must come right before Timber.e.
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))

        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.view.showConnectionError()
            }
            is HttpException -> {
                when (e.code()) {
                    401 -> {
                        presenter.view.onUnauthorized()
                    }
                    else -> presenter.view.onError(e)
                }
            }
            else -> presenter.view.onError(e)
        }
    }
}
