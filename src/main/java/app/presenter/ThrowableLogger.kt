/*
 * Records a throwable and logs its full stack trace under the AppError tag; the view is not told.
 */
package app.presenter

import android.util.Log
import app.common.recordException

class ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        recordException(e)
        timber.log.Timber.tag("AppError")
        timber.log.Timber.e(Log.getStackTraceString(e))
    }
}
