/*
 * Declares a blocking acquire that may throw InterruptedException; RateLimiter implements it.
 */
package ratelimit

interface Throttle {
    @Throws(InterruptedException::class)
    fun acquire()
}
