/*
 * Handles a failed request for ChatListPresenter. It records the error, logs it under the AppError
 * tag and hides loading, then reports either a connection error or an inner error.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorHandlerWithReset(private val presenter: ChatListPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        recordException(err)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(err))
        presenter.view.hideLoading()
        // Unresolved hosts and socket timeouts show the connection error; every other throwable
        // shows the inner error.
        if (err is UnknownHostException || err is SocketTimeoutException) {
            presenter.view.showConnectionError()
        } else {
            presenter.view.showInnerError()
        }

    }

}
