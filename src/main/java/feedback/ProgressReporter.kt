/*
 * Runnable that calls its listener's onProgress. A totalBytes of 0 makes run throw
 * ArithmeticException.
 */
package feedback

class ProgressReporter(private val bytesSent: Long, private val totalBytes: Long, private val listener: ProgressListener) : Runnable {
    override fun run() {
        val progress = 100 * bytesSent / totalBytes
        listener.onProgress()
    }
}
