package app.presenter

import android.util.Log
import util.ErrorReporter

/**
 * Reports and logs only, like ThrowableLogger; the user sees nothing.
 */
class ThrowableReporter : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
    }
}
