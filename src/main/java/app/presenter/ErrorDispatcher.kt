/*
 * Handles a failed registration for SettingsPresenter. It records the error, logs its stack trace
 * under the AppError tag and hides the progress indicator. It then picks which message the view
 * shows.
 */
package app.presenter

import android.util.Log
import cyber.ru.exceptions.DuplicateAddressException
import cyber.ru.exceptions.DuplicateNickException
import cyber.ru.exceptions.InvalidEmailException
import timber.log.Timber
import app.common.recordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorDispatcher(private val presenter: SettingsPresenter) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        with(presenter) {
            recordException(err)
            val logger = Timber.Forest
            logger.tag("AppError")
            logger.e(Log.getStackTraceString(err))
            // view is nullable on SettingsPresenter, so each view call here does nothing when no
            // view is attached.
            view?.hideProgress()
            if (err !is UnknownHostException && err !is SocketTimeoutException) {
                // Duplicate nick goes to the nick field, and both duplicate address and invalid
                // e-mail go to the e-mail field. Each passes its message, or an empty string when
                // the message is null.
                when (err) {
                    is DuplicateNickException -> view?.showNickError(err.message ?: "")
                    is DuplicateAddressException -> view?.showEmailError(err.message ?: "")
                    is InvalidEmailException -> view?.showEmailError(err.message ?: "")
                    else -> view?.showInnerError()
                }
            } else {
                // Network failures show the same inner error as unrecognised exceptions.
                view?.showInnerError()
            }
        }
    }

}
