package views

/**
 * A screen that shares a picture of itself: told when the share is done or has failed.
 */
interface ShareView {
    fun onComplete()

    fun onShareWithError(error: Throwable)
}
