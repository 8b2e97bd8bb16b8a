package ads

import app.common.logException

/**
 * Error consumer for refill.
 */
object ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        logException(th)
    }
}
