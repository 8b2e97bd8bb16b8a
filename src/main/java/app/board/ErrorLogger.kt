package app.board

import android.util.Log
import app.common.recordException
import app.logging.Logger

/**
 * Records the throwable, then logs its full stack trace under "AppError".
 */
val ErrorLogger: (Throwable) -> Unit = { error ->
    recordException(error)
    Logger.tag("AppError")
    Logger.log(Log.getStackTraceString(error))
}
