package app.presenter

import android.util.Log
import fh.Logger2
import app.common.recordError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LoadErrorHandler(private val presenter: AuthPresenter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        recordError(throwable)
        val logger = Logger2.instance
        logger.tag("AppError")
        logger.log(Log.getStackTraceString(throwable))
        // Unknown host and socket timeouts show the network error; every other throwable shows the
        // generic error.
        if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showError()
        }
    }
}
