/*
 * Handles a Throwable for a TagSearchPresenter: records it, logs its stack trace under AppError
 * and hides the view's loading state. It then shows a network error for unknown-host or timeout
 * failures, and a generic error otherwise.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.Logger

class ErrorHandler5(private val presenter: TagSearchPresenter): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.recordException()
        Logger.tag("AppError")
        Logger.e(Log.getStackTraceString(e))
        presenter.view.hideLoading()
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showError()
        }
    }
}
