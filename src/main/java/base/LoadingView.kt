package base

/**
 * A screen that shows and hides a loading state while a request runs.
 */
interface LoadingView {
    fun showLoading()
    fun hideLoading()
}
