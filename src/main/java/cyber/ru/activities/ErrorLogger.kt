package cyber.ru.activities

import android.util.Log
import timber.log.Timber
import app.common.recordException

/**
 * Records the error with recordException first, then logs its stack trace under the tag "AppError".
 */
internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(error))
    }
}
