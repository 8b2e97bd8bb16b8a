/*
 * Records and logs a failed image request. It then shows the network error for an unknown host or
 * a timeout and the generic error for anything else. With no view attached, only the logging
 * happens.
 */
package app.presenter

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.common.recordException

class ImageErrorHandler(
    private val presenter: ImagePresenter
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        recordException(e)
        timber.log.Timber.tag("AppError")
        timber.log.Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view?.showNetworkError()
        } else {
            presenter.view?.showError()
        }
    }
}
