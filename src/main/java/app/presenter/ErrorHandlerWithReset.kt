package app.presenter

import android.util.Log
import fh.Logger2
import app.common.recordError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorHandlerWithReset(private val presenter: ChatListPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        recordError(err)
        val logger = Logger2.instance
        logger.tag("AppError")
        logger.log(Log.getStackTraceString(err))
        // Loading is hidden for every error before the message is chosen.
        presenter.view.hideLoading()
        // Unknown host and timeouts show the network error; everything else shows the generic one.
        if (err is UnknownHostException || err is SocketTimeoutException) {
            presenter.view.showNetworkError()
        } else {
            presenter.view.showError()
        }

    }

}
