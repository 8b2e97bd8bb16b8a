/*
 * Lets a caller receive a failure as a single message string.
 */
package app.series.ui

interface ErrorCallback {
    fun onError(message: String)
}
