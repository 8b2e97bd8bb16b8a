/*
 * Records the throwable, then logs its stack trace under the AppError tag.
 */
package app.board

import android.util.Log
import app.common.recordException
import timber.log.Timber

val ErrorLogger: (Throwable) -> Unit = { error ->
    recordException(error)
    Timber.tag("AppError")
    Timber.e(Log.getStackTraceString(error))
}
