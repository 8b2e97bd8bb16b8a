/*
 * Handles a failed chat stream for ChatPresenter. It hides the loading state, records the error,
 * and logs its stack trace under the AppError tag. It then picks which error message the view
 * shows.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ChatErrorHandler(private val presenter: ChatPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        presenter.view.hideLoading()
        recordException(err)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(err))
        // Unresolved hosts and socket timeouts count as network problems; every other throwable
        // goes to the generic onError.
        if (err is UnknownHostException || err is SocketTimeoutException) {
            presenter.view.onNetworkError()
        } else {
            presenter.view.onError()
        }
    }
}
