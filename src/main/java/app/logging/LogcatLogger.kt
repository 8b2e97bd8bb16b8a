/*
 * Logger that writes to Android logcat under a fixed tag, mapping each level to the matching Log
 * call and skipping messages below the configured level.
 */
package app.logging

import android.util.Log

class LogcatLogger(
    override val level: Lazy<Logger.Level>,
) : Logger {
    private val tag = "VKSdkApi"

    override fun log(level: Logger.Level, message: String?, throwable: Throwable?) {
        // Levels compare by declaration order, and the lazy level is read on every call, so a
        // message declared before the configured level returns early.
        if (this.level.value.ordinal > level.ordinal) {
            return
        }
        when (level) {
            Logger.Level.VERBOSE -> {
                Log.v(tag, message, throwable)
            }
            Logger.Level.DEBUG -> {
                Log.d(tag, message, throwable)
            }
            Logger.Level.WARNING -> {
                Log.w(tag, message, throwable)
            }
            Logger.Level.ERROR -> {
                Log.e(tag, message, throwable)
            }
            else -> {
            }
        }
    }
}
