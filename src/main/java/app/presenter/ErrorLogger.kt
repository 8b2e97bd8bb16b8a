/*
 * Records a throwable and logs its full stack trace under the AppError tag without touching any
 * view; one shared instance serves every caller.
 */
package app.presenter

import android.util.Log
import timber.log.Timber as Logger2
import app.common.recordException as recordError

object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        recordError(err)
        val logger = Logger2.Forest
        logger.tag("AppError")
        logger.e(Log.getStackTraceString(err))
    }
}
