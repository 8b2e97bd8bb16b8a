package ads

import fh.a_2

/**
 * Logs the "AppError" tag, then the throwable.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val log = a_2.a
        log.f("AppError")
        log.c(throwable)
    }
}
