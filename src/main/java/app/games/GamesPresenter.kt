package app.games

import app.model.NativeAdModel

/**
 * The view calls detach when it goes; after that, no callback reaches it.
 */
interface GamesPresenter {

    fun detach()

    fun addAd(id: String, ad: NativeAdModel)

    fun loadFirstPage()

    fun hasPrevious(): Boolean

    fun hasNext(): Boolean

    fun loadPreviousPage()


    /** True while a page is being loaded. */
    fun isLoading(): Boolean

    /** True when there are days before the loaded range, which the list's end shows. */
    fun canLoadMore(): Boolean

    /** Loads the next page at the list's end: the day before the loaded range. */
    fun loadMore()

    /** Drops the loads in flight; the view stays attached. */
    fun cancelLoads()
}
