package ads

import fh.a_2

/**
 * Error consumer for the ad stream in loadAds. It logs the "AppError" tag and then the throwable.
 */
object AppErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        val log = a_2.a
        log.f("AppError")
        log.c(th)
    }
}
