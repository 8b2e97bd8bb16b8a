/*
 * Handles a ChatPresenter failure by logging through Logger2 instead of Timber. It records the
 * error, logs its stack trace, then shows an error on the view.
 */
package app.presenter

import android.util.Log
import logging.Logger2
import app.common.recordError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorHandler2(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        recordError(err)
        val logger = Logger2.instance
        logger.tag("AppError")
        logger.log(Log.getStackTraceString(err))
        // Unresolved hosts and socket timeouts show the connection error, and any other throwable
        // calls showError; unlike ChatErrorHandler, it leaves the loading state as it is.
        if (err is UnknownHostException || err is SocketTimeoutException) {
            presenter.view.showConnectionError()
        } else {
            presenter.view.showError()
        }
    }
}
