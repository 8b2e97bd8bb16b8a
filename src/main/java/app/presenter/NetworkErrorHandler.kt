package app.presenter

import android.util.Log
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.Logger2

class NetworkErrorHandler(val loader: FeedLoader) : Function1<Throwable, Unit> {

    /**
     * Records and logs every error. Only unknown host and timeout show the network error.
     */
    override fun invoke(e: Throwable) {
		e.recordException()
        Logger2.tag("AppError")
        Logger2.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException)
            loader.view.showNetworkError()
        else
            loader.view.showError()
    }
}
