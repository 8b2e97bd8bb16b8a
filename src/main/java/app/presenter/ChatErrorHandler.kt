package app.presenter

import android.util.Log
import fh.Logger2
import app.common.recordError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ChatErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        // Loading is hidden first, so it clears even if recording or logging throws.
        presenter.view.hideLoading()
        recordError(err)
        val logger = Logger2.instance
        logger.tag("AppError")
        logger.log(Log.getStackTraceString(err))
        // Unknown host and timeouts show the network error; others show the generic error.
        if (err is UnknownHostException || err is SocketTimeoutException) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showError()
        }
    }
}
