/*
 * Logs a throwable with Timber under the "AppError" tag.
 */
package ads

import timber.log.Timber

object AppErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        val log = Timber.Forest
        log.tag("AppError")
        log.e(th)
    }
}
