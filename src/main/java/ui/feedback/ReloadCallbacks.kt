/*
 * Declares retry and refresh callbacks for an implementer to handle.
 */
package ui.feedback

interface ReloadCallbacks {
 fun onRetry()
 fun onRefresh()
}
