/*
 * Records and logs the throwable, then reports it to the view as onNetworkError for unknown-host
 * or timeout failures and onError otherwise. It is the error consumer of the fragment's polling
 * stream, whose view callbacks restart polling.
 */
package app.match

import android.util.Log
import app.common.recordException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorStateHandler(private val presenter: MatchPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) presenter.view.onNetworkError()
        else presenter.view.onError()
    }
}
