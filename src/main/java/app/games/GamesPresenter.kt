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


}
