/*
 * Declares start, pause and stop callbacks for an implementer to handle.
 */
package ui.feedback

interface NavigationCallbacks {
 fun onStart2()
 fun onPause2()
 fun onStop2()
}
