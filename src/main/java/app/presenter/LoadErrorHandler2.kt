/*
 * Reports a tag search failure through ErrorReporter and logs its stack trace under AppError. It
 * then shows the view's network error for an unknown host or a timeout and its generic error
 * otherwise.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import util.ErrorReporter

class LoadErrorHandler2(
    private val presenter: TagSearchPresenter
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showError()
        }
    }
}
