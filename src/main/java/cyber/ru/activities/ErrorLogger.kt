package cyber.ru.activities

import android.util.Log
import fh.Logger2
import app.common.ErrorReporter

/**
 * Sends the error to ErrorReporter first, then logs its stack trace under the tag "AppError".
 */
internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorReporter.report(error)
        Logger2.tag("AppError")
        Logger2.e(Log.getStackTraceString(error))
    }
}
