package app.presenter

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import util.ErrorReporter

class RequestErrorHandler(
    private val view: PagePresenterHolder
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        // Loading is hidden on every failure, before the error view is chosen.
        view.view?.hideLoading()
        // Network failures are checked before HttpException; any other throwable falls through to
        // showError.
        if (e is UnknownHostException || e is SocketTimeoutException) {
            view.view?.showConnectionError()
        } else if (e is HttpException) {
            view.view?.showHttpError()
        } else {
            view.view?.showError()
        }
    }
}
