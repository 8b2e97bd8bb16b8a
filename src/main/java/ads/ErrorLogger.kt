/*
 * Logs a throwable with Timber under the "AppError" tag.
 */
package ads

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val log = Timber.Forest
        log.tag("AppError")
        log.e(throwable)
    }
}
