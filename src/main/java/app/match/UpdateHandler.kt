package app.match

import io.reactivex.functions.Consumer

/**
 * ItemsLoadedHandler as an Rx consumer: the game's id and rows go to the view's onSeriesLoaded.
 */
class UpdateHandler(presenter: MatchPresenter) : Consumer<Pair<String, List<Any>>> {
    private val handler = ItemsLoadedHandler(presenter)

    override fun accept(result: Pair<String, List<Any>>) = handler(result)
}
