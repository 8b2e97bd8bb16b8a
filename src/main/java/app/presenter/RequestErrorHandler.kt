/*
 * Reports and logs a failure from the reset request and always ends the view's loading state
 * first. It then shows a connection error for an unknown host or a timeout; an HTTP failure or
 * anything else shows the inner error.
 */
package app.presenter

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import app.common.recordException
import timber.log.Timber

class RequestErrorHandler(
    private val view: PagePresenterHolder
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        view.view?.onLoadingFinished()
        if (e is UnknownHostException || e is SocketTimeoutException) {
            view.view?.onConnectionError()
        } else if (e is HttpException) {
            view.view?.onInnerError()
        } else {
            view.view?.onInnerError()
        }
    }
}
