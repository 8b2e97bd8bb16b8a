/*
 * Handles a Throwable for a RatingPresenter: records it and logs its stack trace with Timber.
 * Unknown-host or timeout failures call toggleAllSwitch, and any other failure calls
 * reloadSettings. Both calls are skipped while view is null.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

class NetworkErrorHandler4(private val presenter: RatingPresenter): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view?.toggleAllSwitch()
        } else {
            presenter.view?.reloadSettings()
        }
    }
}
