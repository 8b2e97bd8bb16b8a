/*
 * Reports an outcome: completion, or failure with its throwable.
 */
package ui.feedback

interface ResultCallbacks {
  fun onComplete()
  fun onError(throwable: Throwable)
}
