package app.presenter

import android.util.Log
import util.ErrorReporter

/**
 * Reports the error and logs its stack trace; the view is not updated.
 */
class ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
    }
}
