package app.presenter

import android.util.Log
import utils.reportError

private object LoggingErrorHandler : (Throwable) -> Unit {
    /**
     * Reports and logs only; no view is updated.
     */
    override fun invoke(err: Throwable) {
        reportError(err)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(err))

    }

}
