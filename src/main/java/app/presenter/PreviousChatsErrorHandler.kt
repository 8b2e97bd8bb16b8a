package app.presenter

import android.util.Log
import app.common.recordException
import timber.log.Timber

/**
 * A failed page of older messages is logged and reported, and the view offers to load it again.
 */
class PreviousChatsErrorHandler(private val presenter: ChatPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(error))
        recordException(error)
        presenter.view.showLoadMoreError()
    }
}
