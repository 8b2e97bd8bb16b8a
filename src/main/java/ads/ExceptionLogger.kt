/*
 * Passes a throwable to the shared exception recorder.
 */
package ads

import app.common.recordException

object ExceptionLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        recordException(th)
    }
}
