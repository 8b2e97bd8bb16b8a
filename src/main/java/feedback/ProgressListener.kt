/*
 * Argument-free callback that upload code calls to report progress.
 */
package feedback

interface ProgressListener {
    fun onProgress()
}
