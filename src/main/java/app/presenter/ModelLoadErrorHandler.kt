/*
 * Error callback for model loading: hides the loading indicator first, then records the throwable
 * and logs its stack trace under the AppError tag. It shows a network error for host lookup
 * failures and socket timeouts, and an inner error for anything else.
 */
package app.presenter

import android.util.Log
import timber.log.Timber
import app.common.recordException
import kotlin.jvm.functions.Function1
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ModelLoadErrorHandler(private val feedLoader: FeedLoader) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        feedLoader.view.hideLoading()
        e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        when (e) {
            is UnknownHostException,
            is SocketTimeoutException -> {
                feedLoader.view.showNetworkError()
            }
            else -> {
                feedLoader.view.showInnerError()
            }
        }
    }
}
