/*
 * Records the throwable, then logs its stack trace under the AppError tag. Timber.tag applies only
 * to the next log call, so it must come just before Timber.e.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber

class ErrorLogger2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
    }
}
