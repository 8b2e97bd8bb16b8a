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

    /** Starts the list: the first load. */
    fun start() = onRefresh()

    /**
     * Loads from cursor: null reloads the list from its first page, a cursor loads the page after
     * it.
     */
    fun loadFrom(cursor: String?) {
        if (cursor == null) onRefresh() else onSearch(cursor)
    }
}
