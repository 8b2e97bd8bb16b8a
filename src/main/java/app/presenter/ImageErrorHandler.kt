package app.presenter

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import util.ErrorReporter

class ImageErrorHandler(
    private val presenter: ImagePresenter
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ErrorReporter.report(e)
        fh.a_2.a.f("AppError")
        fh.a_2.a.b(Log.getStackTraceString(e))
        // Same split as the error branch of loadImage, except no placeholder is set here.
        if (e is UnknownHostException || e is SocketTimeoutException) {
            presenter.view?.showNetworkError()
        } else {
            presenter.view?.showError()
        }
    }
}
