/*
 * Records the throwable and logs its stack trace under the AppError tag, without notifying any
 * view.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber as Logger2

object LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        recordException(e)
        Logger2.tag("AppError")
        Logger2.e(Log.getStackTraceString(e))
    }
}
