/*
 * Records and logs a failure for a ScreenState. It shows a load error only when the failure is
 * neither a host lookup nor a socket timeout, which leave the view unchanged.
 */
package app.presenter

import android.util.Log
import app.log.Logger2
import app.utils.reportError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorHandler3(private val screen: ScreenState) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reportError(e)
        Logger2.tag("AppError")
        Logger2.error(Log.getStackTraceString(e))
        if(e !is UnknownHostException && e !is SocketTimeoutException)
            screen.view.showLoadError()
    }
}
