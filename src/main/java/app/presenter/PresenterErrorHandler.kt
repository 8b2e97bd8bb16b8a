/*
 * Reports and logs a user-loading failure, ends the loading state, then signals either a
 * connection error or an inner error through the callbacks.
 */
package app.presenter

import android.util.Log
import app.common.recordException as reportError
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PresenterErrorHandler(private val presenter: UserPresenter): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        // Loading ends first so it clears on every error; nothing is signalled while callbacks is
        // null.
        presenter.callbacks?.onLoadingFinished()
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.callbacks?.onConnectionError()
            }
            else -> {
                presenter.callbacks?.onInnerError()
            }
        }
    }

}
