/*
 * Handles a failed load for AuthPresenter by recording the error, logging its stack trace under
 * the AppError tag, and updating the view.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LoadErrorHandler(private val presenter: AuthPresenter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        recordException(throwable)
        val logger = Timber.tag("AppError")
        logger.e(Log.getStackTraceString(throwable))
        // Unresolved hosts and socket timeouts are reported as no ads through onNoAds; any other
        // throwable calls onError.
        if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
            presenter.view.onNoAds()
        } else {
            presenter.view.onError()
        }
    }
}
