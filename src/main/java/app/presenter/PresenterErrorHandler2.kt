/*
 * Handles a UserPresenter failure by recording and logging it (Logger2 and reportError are import
 * aliases for Timber and recordException) and hiding progress. It shows an offline error for
 * host-lookup or timeout failures and a general error otherwise, and skips all view calls when
 * there is no view.
 */
package app.presenter

import android.util.Log
import timber.log.Timber as Logger2
import app.common.recordException as reportError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PresenterErrorHandler2(private val presenter: UserPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        Logger2.tag("AppError")
        Logger2.e(Log.getStackTraceString(e))
        presenter.view?.hideProgress()
        if(e is UnknownHostException || e is SocketTimeoutException) presenter.view?.showOfflineError()
        else presenter.view?.showError()
    }
}
