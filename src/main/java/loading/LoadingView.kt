package loading

/**
 * A screen that shows a loading state while a presenter's request runs.
 */
interface LoadingView {
    fun showLoading()
    fun hideLoading()
}
