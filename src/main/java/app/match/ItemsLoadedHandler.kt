/*
 * Splits a series id and item list pair and passes both to the view's onSeriesLoaded.
 */
package app.match

class ItemsLoadedHandler(private val presenter: MatchPresenter) : (Pair<String, List<Any>>) -> Unit {
    override fun invoke(result: Pair<String, List<Any>>) {
        val (id, items) = result
        presenter.view.onSeriesLoaded(id, items)
    }
}
