/*
 * Reports and logs a failure, then picks the chat view's reaction. An unknown host or a timeout
 * shows a connection error. HTTP 404 or 401, or an UnauthorizeException, asks for activation.
 * Anything else shows the generic error.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import cyber.ru.exceptions.UnauthorizeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import util.ErrorReporter

class SessionErrorHandler(
    private val presenter: ChatPresenter
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view.showConnectionError()
        } else if (e is HttpException && (e.code() == 404 || e.code() == 401)) {
            presenter.view.onNeedActivation()
        } else if (e is UnauthorizeException) {
            presenter.view.onNeedActivation()
        } else {
            presenter.view.showError()
        }
    }
}
