/*
 * Handles comment-load failures for a CommentPresenter by hiding its loading indicator and
 * recording and logging the throwable. It then shows a connection error or an internal error.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorHandler3(private val presenter: CommentPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.view.hideLoading()
        recordException(e)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if(e is UnknownHostException || e is SocketTimeoutException) presenter.view.showConnectionError()
        else presenter.view.showInnerError()
    }
}
