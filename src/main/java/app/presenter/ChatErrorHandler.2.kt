/*
 * Error callback for chat requests: records the throwable, passes a tag and its stack trace to
 * fh.a_2.a, then shows a network error for host lookup failures and socket timeouts, or a general
 * error otherwise.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import kotlin.jvm.functions.Function1
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ChatErrorHandler(private val presenter: ChatPresenter): Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        e.recordException()
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.view.showNetworkError()
            }
            else -> {
                presenter.view.showError()
            }
        }
    }
}
