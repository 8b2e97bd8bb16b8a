/*
 * Handles a feed loading failure by recording and logging the exception. It then shows a network
 * error for an unknown host or a socket timeout, and an internal error otherwise.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

class NetworkErrorHandler(val loader: FeedLoader) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
		e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException)
            loader.view.showNetworkError()
        else
            loader.view.showInnerError()
    }
}
