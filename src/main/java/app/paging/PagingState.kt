package app.paging

/**
 * Each PagingLoader state acts only on the calls it expects; the others do nothing.
 */
interface PagingState<T> {

    fun onData(data: List<T>)

    fun onRefresh()

    fun onSearch(query: String?)

    fun onError(error: Throwable)

    fun release()
}
