package app.presenter

import android.util.Log
import utils.reportError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private class PresenterErrorHandler(private val presenter: UserPresenter): (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        // Progress is hidden for every error. Unlike ErrorHandler, InvalidateException gets no
        // case here and falls to the generic showError.
        presenter.view?.hideProgress()
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> {
                presenter.view?.showNoConnection()
            }
            else -> {
                presenter.view?.showError()
            }
        }
    }

}
