/*
 * Throttles callers to three acquires per rolling second by keeping the last three timestamps in a
 * deque and sleeping until the oldest is a full second old. Both methods share the object's
 * monitor, so a sleeping caller blocks every other caller.
 */
package ratelimit

import android.os.SystemClock
import java.util.ArrayDeque

// Lets at most three calls through within any one-second window, sleeping the caller otherwise.
object RateLimiter : Throttle {
    private const val MAX_REQUESTS_PER_SECOND = 3
    private const val TIME_WINDOW_MS = 1000L
    @JvmField
    val timestamps: ArrayDeque<Long> = ArrayDeque()

    @Synchronized
    @Throws(InterruptedException::class)
    override fun acquire() {
        // Pads the front with zeros or drops the oldest entries, so exactly three timestamps
        // remain before this call adds its own.
        trimWindow()

        val now = SystemClock.elapsedRealtime()
        timestamps.addLast(now)

        val oldest = timestamps.removeFirst()
        // Example: earlier calls at 100, 400 and 700 with now at 900 leave the oldest at 100, so
        // the wait is 1000 - 800 = 200 ms.
        val wait = TIME_WINDOW_MS - (now - oldest)
        if (wait > 0) {
            Thread.sleep(wait)
            // Replaces this call's stamp with the time it actually went ahead.
            timestamps.removeLast()
            timestamps.addLast(SystemClock.elapsedRealtime())
        }
    }

    @Synchronized
    fun trimWindow() {
        if (timestamps.size == MAX_REQUESTS_PER_SECOND) return
        if (timestamps.size < MAX_REQUESTS_PER_SECOND) {
            repeat(MAX_REQUESTS_PER_SECOND - timestamps.size) {
                timestamps.addFirst(0)
            }
        } else {
            repeat(timestamps.size - MAX_REQUESTS_PER_SECOND) {
                timestamps.removeFirst()
            }
        }
    }
}
