package app.presenter

import android.util.Log
import util.ErrorReporter

/**
 * Reports and logs only; the view is not told about the failure.
 */
class ErrorLogger2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
    }
}
