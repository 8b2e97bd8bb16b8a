/*
 * Handles a failed user request: reports and logs the throwable, hides progress, then picks one
 * message for the view by error type.
 */
package app.presenter

import android.util.Log
import cyber.ru.exceptions.InvalidateException
import app.common.recordException as reportError
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private class ErrorHandler(private val presenter: UserPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        // Progress is hidden before the branch so it clears on every error; each view call is
        // skipped while the view is null.
        presenter.view?.hideProgress()
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.view?.showNoConnection()
            }
            is InvalidateException -> {
                // The exception's message goes through as is and may be null.
                presenter.view?.showInvalidData(e.message)
            }
            else -> {
                presenter.view?.showError()
            }
        }
    }
}
