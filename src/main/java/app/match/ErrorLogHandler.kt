/*
 * Records the throwable, logs its stack trace, then reports it to the view. Unknown-host and
 * socket-timeout failures become onNetworkError, and every other throwable becomes onError.
 */
package app.match

import android.util.Log
import app.common.recordException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorLogHandler(private val presenter: MatchPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) presenter.view.onNetworkError()
        else presenter.view.onError()
    }
}
