/*
 * Reports a rating request failure and informs the view: an unknown host or a socket timeout shows
 * a network error, and anything else shows a general error. With no view attached, only the
 * logging happens.
 */
package app.presenter

import android.util.Log
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.Logger2

class RateErrorHandler(val presenter: RatingPresenter) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
		p1.recordException()
        Logger2.tag("AppError")
        Logger2.e(Log.getStackTraceString(p1))

        if (p1 is UnknownHostException || p1 is SocketTimeoutException)
            presenter.view?.showNetworkError()
        else
            presenter.view?.showError()
    }
}
