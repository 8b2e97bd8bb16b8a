package app.presenter

import android.util.Log

/**
 * This only records and logs the error. The view is never notified.
 */
object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        recordException(e)
        Logger2.tag("AppError")
        Logger2.error(Log.getStackTraceString(e))
    }
}
