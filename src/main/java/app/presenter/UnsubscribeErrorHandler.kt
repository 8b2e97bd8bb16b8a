package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber

/**
 * Turning push off failed: the failure is recorded and logged, and the view turns the master
 * switch back.
 */
class UnsubscribeErrorHandler(private val presenter: RatingPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.recordException()
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        presenter.view?.onToggleRequested()
    }
}
