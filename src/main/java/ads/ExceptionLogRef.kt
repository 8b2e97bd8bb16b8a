package ads

import app.common.logException

/**
 * Error consumer for addAd.
 */
object ExceptionLogRef : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        logException(th)
    }
}
