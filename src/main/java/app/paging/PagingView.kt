/*
 * Display callbacks that PagingLoader calls for indicators, the item list, empty and end-of-list
 * markers, and errors.
 */
package app.paging

interface PagingView<T> {

    fun showLoading(isLoading: Boolean)

    fun showRefreshing(isRefreshing: Boolean)

    fun showAppending(isAppending: Boolean)

    fun showEmpty()

    fun showItems(items: List<T>, isReload: Boolean)

    fun showEndOfList(isEndOfList: Boolean)

    fun showError(error: Throwable)
}
