/*
 * Reports a throwable and logs its stack trace under the AppError tag, without touching any view.
 */
package app.presenter

import android.util.Log
import app.common.recordException as reportError
import timber.log.Timber

private object LoggingErrorHandler : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        reportError(err)
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(err))

    }

}
