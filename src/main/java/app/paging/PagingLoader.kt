/*
 * Drives a paged list through a state machine: each inner state decides how refresh, search, data
 * and error events update the view and which state comes next. load starts the loader with a
 * cursor, disposing any earlier subscription, and hands results to whichever state is current when
 * they arrive. items keeps the accumulated list so that an appended page is shown together with
 * the earlier ones. Callers begin with state.onRefresh, then call onSearch with a cursor to fetch
 * the next page, and finish with release.
 */
package app.paging

import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.Flowable as e_2

class PagingLoader<T>(
    private val loader: (offset: String?) -> e_2<List<T>>,
    private val view: PagingView<T>,
) {

    // Current state; refresh, search and release requests are dispatched through it.
    var state: PagingState<T> = InitialState()
    /**
     * Only one request is live at a time: load disposes this before subscribing again, and release
     * disposes it as well.
     */
    private var subscription: Disposable? = null
    private val items = ArrayList<T>()

    fun load(next: String?) {
        subscription?.dispose()
        // Results go to state as it is on arrival rather than when the request was made, so after
        // a release they reach ReleasedState, which ignores them.
        subscription = loader(next).subscribe(
            {
                state.onData(it)
            },
            {
                state.onError(it)
            },
        )
    }

    /**
     * Before the first refresh, every event except refresh and release is ignored.
     */
    inner class InitialState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onSearch(query: String?) {
        }

        override fun onRefresh() {
            state = RefreshState()
            view.showLoading(true)
            load(next = null)
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    /**
     * Terminal state: all of its calls are no-ops, so nothing reaches the view after release.
     */
    inner class ReleasedState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun onRefresh() {
        }

        override fun onSearch(query: String?) {
        }

        override fun release() {
        }
    }

    /**
     * First-page load shown with the loading indicator; refresh and search are ignored while it
     * runs.
     */
    inner class RefreshState : PagingState<T> {

        override fun onData(data: List<T>) {
            if (data.isEmpty()) {
                state = EmptyState()
                view.showLoading(false)
                view.showEmpty()
            } else {
                state = LoadedState()
                items.clear()
                items.addAll(data)
                view.showItems(data, isReload = true)
                view.showLoading(false)
            }
        }

        /**
         * A failed first load is shown as end of list rather than as an error; the next refresh
         * hides that marker again.
         */
        override fun onError(error: Throwable) {
            state = RefreshEmptyState()
            view.showLoading(false)
            view.showEndOfList(true)
        }

        override fun onRefresh() {
        }

        override fun onSearch(query: String?) {
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    inner class EmptyState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onSearch(query: String?) {
        }

        override fun onError(error: Throwable) {
        }

        override fun onRefresh() {
            state = RefreshState()
            view.showEmpty()
            view.showLoading(true)
            load(next = null)
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    inner class RefreshEmptyState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onSearch(query: String?) {
        }

        override fun onError(error: Throwable) {
        }

        override fun onRefresh() {
            state = RefreshState()
            view.showEndOfList(false)
            view.showLoading(true)
            load(next = null)
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    /**
     * Steady state with items shown, and the only state in which onSearch fetches a page, passing
     * the query as the cursor.
     */
    inner class LoadedState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun onRefresh() {
            state = RefreshLoadedState()
            view.showRefreshing(true)
            load(next = null)
        }

        override fun onSearch(query: String?) {
            state = AppendState()
            view.showAppending(true)
            load(next = query)
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    /**
     * Reload while items are already on screen, using the refreshing indicator instead of the
     * loading one.
     */
    inner class RefreshLoadedState : PagingState<T> {

        override fun onData(data: List<T>) {
            if (data.isEmpty()) {
                state = EmptyState()
                items.clear()
                view.showItems(emptyList(), isReload = true)
                view.showRefreshing(false)
                view.showEmpty()
            } else {
                state = LoadedState()
                view.showRefreshing(false)
                items.clear()
                items.addAll(data)
                view.showItems(data, isReload = true)
            }
        }

        /**
         * On failure the old items stay and the error is passed to the view.
         */
        override fun onError(error: Throwable) {
            state = LoadedState()
            view.showRefreshing(false)
            view.showError(error)
        }

        override fun onRefresh() {
        }

        override fun onSearch(query: String?) {
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    inner class AppendState : PagingState<T> {

        override fun onData(data: List<T>) {
            // An empty page ends appending: AppendEndState ignores onSearch until a refresh.
            if (data.isEmpty()) {
                state = AppendEndState()
                view.showAppending(false)
            } else {
                state = LoadedState()
                view.showAppending(false)
                // The page goes under the items already shown.
                items.addAll(data)
                // With items [a, b] and a new page [c], the view receives [a, b, c] with isReload
                // true, so the whole list is redrawn.
                view.showItems(items, isReload = true)
            }
        }

        override fun onError(error: Throwable) {
            state = LoadedState()
            view.showAppending(false)
            view.showError(error)
        }

        /**
         * A refresh during an append replaces the running request, because load disposes it first.
         */
        override fun onRefresh() {
            state = RefreshLoadedState()
            view.showAppending(false)
            view.showRefreshing(true)
            load(next = null)
        }

        override fun onSearch(query: String?) {
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }

    /**
     * Besides release, refresh is the only way out; further onSearch calls are ignored.
     */
    inner class AppendEndState : PagingState<T> {

        override fun onData(data: List<T>) {
        }

        override fun onError(error: Throwable) {
        }

        override fun onRefresh() {
            state = RefreshLoadedState()
            view.showRefreshing(true)
            load(next = null)
        }

        override fun onSearch(query: String?) {
        }

        override fun release() {
            state = ReleasedState()
            subscription?.dispose()
        }
    }
}
