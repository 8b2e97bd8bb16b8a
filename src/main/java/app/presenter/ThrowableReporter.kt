/*
 * Takes the same steps as ThrowableLogger: recordException, then the stack trace logged through
 * Timber under AppError.
 */
package app.presenter

import android.util.Log
import app.common.recordException

class ThrowableReporter : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        recordException(e)
        timber.log.Timber.tag("AppError")
        timber.log.Timber.e(Log.getStackTraceString(e))
    }
}
