/*
 * Reports a chat error and hands its stack trace to fh.a_2.a.b. The view then shows an offline
 * state for a lost connection or a general error for anything else.
 */
package app.presenter

import android.util.Log
import utils.reportError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private class ViewErrorHandler(private val presenter: ChatPresenterRef) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.view.showOffline()
            }
            else -> {
                presenter.view.showError()
            }
        }
    }

}
