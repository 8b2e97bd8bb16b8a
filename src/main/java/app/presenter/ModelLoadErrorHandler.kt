package app.presenter

import android.util.Log
import app.common.recordException
import kotlin.jvm.functions.Function1
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ModelLoadErrorHandler(private val feedLoader: FeedLoader) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Loading is hidden first, before recording and logging run.
        feedLoader.view.hideLoading()
        e.recordException()
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        // Only DNS failures and timeouts count as network errors; any other failure shows the
        // generic error.
        when (e) {
            is UnknownHostException,
            is SocketTimeoutException -> {
                feedLoader.view.showNetworkError()
            }
            else -> {
                feedLoader.view.showError()
            }
        }
    }
}
