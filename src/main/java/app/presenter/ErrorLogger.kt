package app.presenter

import android.util.Log
import fh.Logger2
import app.common.recordError

/**
 * Only records and logs the error; the view is never touched.
 */
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        recordError(err)
        val logger = Logger2.instance
        logger.tag("AppError")
        logger.log(Log.getStackTraceString(err))
    }
}
